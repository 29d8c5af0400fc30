// Stand-in for the push service client's payload of one push, with the fields the app reads.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String message;
    public String title;
    public JSONObject additionalData;
    public String bigPicture;
    public String largeIcon;
    public String launchUrl;
    public boolean backgroundData;
    public int visibility;
    public String backgroundColor;
    public String fromProjectNumber;
    public String group;
    public String groupMessage;
    public String ledColor;
    public String notificationId;
    public String smallIcon;
    public String sound;

    OSNotificationPayload(JSONObject p) {
        message = p.optString("message", null);
        title = p.optString("title", null);
        additionalData = p.optJSONObject("additionalData");
        bigPicture = p.optString("bigPicture", null);
        largeIcon = p.optString("largeIcon", null);
        launchUrl = p.optString("launchUrl", null);
        backgroundData = p.optBoolean("backgroundData");
        visibility = p.optInt("visibility");
        backgroundColor = p.optString("backgroundColor", null);
        fromProjectNumber = p.optString("fromProjectNumber", null);
        group = p.optString("group", null);
        groupMessage = p.optString("groupMessage", null);
        ledColor = p.optString("ledColor", null);
        notificationId = p.optString("notificationId", null);
        smallIcon = p.optString("smallIcon", null);
        sound = p.optString("sound", null);
    }
}
