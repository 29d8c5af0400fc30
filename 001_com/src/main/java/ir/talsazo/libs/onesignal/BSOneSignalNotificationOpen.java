/*
 * Rebuilds a full notification record from an intent that carries the extras "message",
 * "actionSelected" and "additionalData". Initialize must be called before any getter, because the
 * fields stay null until then. The JSON in "additionalData" supplies the title, the display
 * settings and the action buttons. BackgroundDataReceiver writes these keys into that JSON, and
 * BSApplication passes them through.
 */
package ir.talsazo.libs.onesignal;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@BA.Hide
public class BSOneSignalNotificationOpen {
    /**
     * Marks a tap on the notification body rather than on a button; BSOneSignalPush uses it too.
     */
    public static final String ActionDefault = "__DEFAULT__";
    private String message;
    private String actionSelectedId;
    private String action;
    private String title;
    private List actionButtons;

    private String backgroungColor;
    private String bigPicture;
    private String fromProjectNumber;
    private String group;
    private String groupMessage;
    private String largeIcon;
    private String launchUrl;
    private String ledColor;
    private String notificationId;
    private String smallIcon;
    private String sound;
    /**
     * False unless the payload sets it, so a missing key cannot be told apart from an explicit
     * false.
     */
    private boolean backgroundData;
    /**
     * Holds -1 when the payload has no visibility key, which marks it as unset.
     */
    private int visibility;

    /**
     * The intent's action is copied as it is, so callers can tell an open broadcast from a
     * background-data broadcast.
     */
    public void Initialize(Intent i) {
        action = i.getAction();
        message = i.getStringExtra("message");
        if (i.hasExtra("actionSelected")) {
            actionSelectedId =i.getStringExtra("actionSelected");
        }else{
            // No "actionSelected" extra means the body was tapped, so the id falls back to
            // ActionDefault.
            actionSelectedId = ActionDefault;
        }
        String additionalData = i.getStringExtra("additionalData");
        try {
            // If this parse fails, every field below stays null, including actionButtons, rather
            // than taking its "" or -1 default.
            JSONObject jo = new JSONObject(additionalData);
            // Each optional string key follows the same rule: a missing key becomes "", so getters
            // only return null when parsing failed.
            title = jo.has("title") ? jo.getString("title") : "";
            backgroungColor = jo.has("backgroundColor") ? jo.getString("backgroundColor") : "";
            bigPicture = jo.has("bigPicture") ? jo.getString("bigPicture") : "";
            fromProjectNumber = jo.has("fromProjectNumber") ? jo.getString("fromProjectNumber") : "";
            group = jo.has("group") ? jo.getString("group") : "";
            groupMessage = jo.has("groupMessage") ? jo.getString("groupMessage") : "";
            largeIcon = jo.has("largeIcon") ? jo.getString("largeIcon") : "";
            // The key is "launchURL" in upper case, which is the spelling BackgroundDataReceiver
            // writes.
            launchUrl = jo.has("launchURL") ? jo.getString("launchURL") : "";
            ledColor = jo.has("ledColor") ? jo.getString("ledColor") : "";
            notificationId = jo.has("notificationId") ? jo.getString("notificationId") : "";
            smallIcon = jo.has("smallIcon") ? jo.getString("smallIcon") : "";
            sound = jo.has("sound") ? jo.getString("sound") : "";
            backgroundData = jo.has("backgroundData") ? jo.getBoolean("backgroundData") : false;
            visibility = jo.has("visibility") ? jo.getInt("visibility") : -1;
            // The list is created even when the payload has no buttons, so a successful parse
            // gives an empty list and not null.
            actionButtons = new List();
            actionButtons.Initialize();
            if (jo.has("actionButtons")) {


                JSONArray jArrayButtons = jo.getJSONArray("actionButtons");
                // Each array element becomes one ActionButton, in the payload's order; a
                // non-object element throws and ends the parse at that point.
                for (int j = 0; j < jArrayButtons.length(); j++) {
                    JSONObject joBtn = jArrayButtons.getJSONObject(j);
                    actionButtons.Add(new ActionButton(joBtn));
                }
            }

        } catch (JSONException e) {
            // Fields assigned before the failing key keep their values. For example, a non-boolean
            // "backgroundData" leaves the title and sound set but leaves visibility and
            // actionButtons unset.
            e.printStackTrace();
            BA.Log("Error Json Parse");
        }
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getActionSelectedId() {
        return actionSelectedId;
    }

    public String getBackgroungColor() {
        return backgroungColor;
    }

    public String getBigPicture() {
        return bigPicture;
    }

    public String getFromProjectNumber() {
        return fromProjectNumber;
    }

    public String getGroup() {
        return group;
    }

    public String getGroupMessage() {
        return groupMessage;
    }

    public String getLargeIcon() {
        return largeIcon;
    }

    public String getLaunchUrl() {
        return launchUrl;
    }

    public String getLedColor() {
        return ledColor;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public String getSound() {
        return sound;
    }

    public boolean getBackgroundData() {
        return backgroundData;
    }

    public int getVisibility() {
        return visibility;
    }

    public List getActionButtons() {
        return actionButtons;
    }

    public String getAction() {
        return action;
    }
}
