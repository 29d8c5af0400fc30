/*
 * Starts OneSignal when the application process is created and turns each notification open into a
 * broadcast sent only to this app's own package. The broadcast carries the message, the selected
 * button id when there is one, and the payload's additional data as a JSON string. BSOneSignalPush
 * and BSOneSignalNotificationOpen read these same three extras back in their Initialize methods.
 */
package ir.talsazo.libs.onesignal;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import com.onesignal.OneSignal;

import org.json.JSONObject;

@BA.Hide
public class BSApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new ExampleNotificationOpenedHandler(this))
                .init();
        BA.Log("Initialize OneSignal");
    }


    private class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        private Context c;

        public ExampleNotificationOpenedHandler(Context c) {
            this.c = c;
        }

        @Override
        public void notificationOpened(String message, JSONObject additionalData, boolean isActive) {

            try {
                Intent i = new Intent(BSOneSignalPush.ACTION_NOTIFICATION_OPEN);
                // Limiting the intent to this package means receivers in other apps never get the
                // broadcast.
                i.setPackage(BA.packageName);
                // The button id is only put when the payload has one; the readers treat a missing
                // extra as a tap on the notification body.
                if (additionalData != null) {
                    if (additionalData.has("actionSelected"))
                        i.putExtra("actionSelected", additionalData.getString("actionSelected"));
                }
                i.putExtra("message", message);
                // A null payload is sent as "{}", so the readers always receive JSON they can
                // parse and every field falls back to its default.
                i.putExtra("additionalData", additionalData != null ? additionalData.toString() : "{}");
                c.sendBroadcast(i);
            } catch (Throwable t) {
                // Any failure is only printed, so a bad payload cannot throw out of the OneSignal
                // callback.
                t.printStackTrace();
            }
        }
    }
}
