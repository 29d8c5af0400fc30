/*
 * Receives each notification payload before OneSignal handles it, and acts only on payloads
 * flagged as background data. For those, it copies the payload's standard fields into its
 * additional-data JSON under the keys that BSOneSignalNotificationOpen parses. It then broadcasts
 * the message and that JSON to this app with the background-data action.
 */
package ir.talsazo.libs.onesignal;

import android.content.Intent;

import anywheresoftware.b4a.BA;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationPayload;

import org.json.JSONException;
import org.json.JSONObject;

@BA.Hide
public class BackgroundDataReceiver extends NotificationExtenderService {
    @Override
    protected boolean onNotificationProcessing(OSNotificationPayload notification) {
        boolean backgroundData = notification.backgroundData;
        if (backgroundData) {
            Intent i = new Intent(BSOneSignalPush.ACTION_BACKGROUND_DATA);
            i.setPackage(BA.packageName);
            // The message is a separate extra, so it is not added to the JSON.
            i.putExtra("message", notification.message);
            try {
                // This is the payload's own object, not a copy, so the puts below change it. The
                // toString call after the try sends the merged result.
                JSONObject additionalData = notification.additionalData;
                // In org.json, putting a null value removes the key, so an absent title reaches
                // the reader as a missing key and becomes "".
                additionalData.put("title", notification.title);
                additionalData.put("bigPicture", notification.bigPicture);
                additionalData.put("largeIcon", notification.largeIcon);
                additionalData.put("launchURL", notification.launchUrl);
                additionalData.put("backgroundData", notification.backgroundData);
                additionalData.put("visibility", notification.visibility);
                additionalData.put("backgroundColor", notification.backgroundColor);
                additionalData.put("fromProjectNumber", notification.fromProjectNumber);
                additionalData.put("group", notification.group);
                additionalData.put("groupMessage", notification.groupMessage);
                additionalData.put("ledColor", notification.ledColor);
                additionalData.put("notificationId", notification.notificationId);
                additionalData.put("smallIcon", notification.smallIcon);
                additionalData.put("sound", notification.sound);
            } catch (JSONException e) {
                // A failed put stops the merge at that key, but the broadcast still goes out with
                // whatever was merged so far.
                e.printStackTrace();
            }
            i.putExtra("additionalData", notification.additionalData.toString());
            sendBroadcast(i);
            BA.Log("Push Receive");
        }
        // The flag is handed back to OneSignal as the result, so only background-data payloads are
        // reported as handled here.
        return backgroundData;
    }
}
