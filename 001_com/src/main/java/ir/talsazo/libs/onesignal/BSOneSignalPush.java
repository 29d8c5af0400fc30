/*
 * Gives scripts a smaller view of a OneSignal broadcast. It keeps the action, message, selected
 * button id, title, images, launch URL and buttons, along with the raw additional-data JSON. It
 * also defines the two broadcast action names that BSApplication and BackgroundDataReceiver use.
 * Initialize reads the same extras as BSOneSignalNotificationOpen, and must be called before the
 * getters.
 */
package ir.talsazo.libs.onesignal;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@BA.Version(0.3f)
@BA.ShortName("BSOneSignalPush")
@BA.Author("Example Author")
public class BSOneSignalPush {
    /**
     * Action of the broadcast that BSApplication sends when a notification is opened.
     */
    public static final String ACTION_NOTIFICATION_OPEN = "ir.talsazo.libs.onesignal.ACTION_NOTIFICATION_OPEN";
    /**
     * Action of the broadcast that BackgroundDataReceiver sends for background-data payloads.
     */
    public static final String ACTION_BACKGROUND_DATA = "ir.talsazo.libs.onesignal.ACTION_BACKGROUND_DATA";
    private String message;
    private String actionSelectedId;
    private String action;
    private String title;
    private String bigPicture;
    private String largeIcon;
    private String launchURL;
    private List actionButtons;
    /**
     * The unparsed JSON string is kept so scripts can read keys this class does not map.
     */
    private String additionalData;

    public void Initialize(Intent StartingIntent) {
        action = StartingIntent.getAction();
        message = StartingIntent.getStringExtra("message");
        if (StartingIntent.hasExtra("actionSelected")) {
            actionSelectedId =StartingIntent.getStringExtra("actionSelected");
        }else{
            // A missing button extra counts as a body tap and uses the same marker as
            // BSOneSignalNotificationOpen.
            actionSelectedId = BSOneSignalNotificationOpen.ActionDefault;
        }
        additionalData = StartingIntent.getStringExtra("additionalData");
        try {
            // The raw string is already stored before this point, so getAdditionalData still
            // returns it when parsing fails. The mapped fields then stay null.
            JSONObject jo = new JSONObject(additionalData);
            title = jo.has("title") ? jo.getString("title") : "";
            bigPicture = jo.has("bigPicture") ? jo.getString("bigPicture") : "";
            largeIcon = jo.has("largeIcon") ? jo.getString("largeIcon") : "";
            launchURL = jo.has("launchURL") ? jo.getString("launchURL") : "";
            // Created inside the try, so a successful parse always gives a list, which is empty
            // when the payload has no "actionButtons".
            actionButtons = new List();
            actionButtons.Initialize();
            if (jo.has("actionButtons")) {


                JSONArray jArrayButtons = jo.getJSONArray("actionButtons");
                for (int j = 0; j < jArrayButtons.length(); j++) {
                    JSONObject joBtn = jArrayButtons.getJSONObject(j);
                    actionButtons.Add(new ActionButton(joBtn));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            BA.Log("Error Json Parse");
        }
    }

    public String getAction() {
        return action;
    }

    public String getAdditionalData() {
        return additionalData;
    }

    public String getMessage() {
        return message;
    }

    public String getActionSelectedId() {
        return actionSelectedId;
    }

    public String getTitle() {
        return title;
    }

    public String getBigPicture() {
        return bigPicture;
    }

    public String getLargeIcon() {
        return largeIcon;
    }

    public String getLaunchURL() {
        return launchURL;
    }

    public List getActionButtons() {
        return actionButtons;
    }
}
