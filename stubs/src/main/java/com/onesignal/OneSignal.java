// Stand-in for the push service's client (its 2.x API as the app calls it): it keeps the
// opened handler that init() is given and takes a push in through handlePush.
package com.onesignal;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import org.json.JSONObject;

public class OneSignal {
    public interface NotificationOpenedHandler {
        void notificationOpened(String message, JSONObject additionalData, boolean isActive);
    }

    static NotificationOpenedHandler openedHandler;
    /** The app's activities now resumed: the app is in front while this is above 0. */
    static int resumed;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private NotificationOpenedHandler handler;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            // Only the handler is kept and resumed activities are counted in this stub, while the
            // push service's client also registers the device with the service on init.
            openedHandler = handler;
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityResumed(Activity a) { resumed++; }
                public void onActivityPaused(Activity a) { resumed--; }
                public void onActivityCreated(Activity a, Bundle b) {}
                public void onActivityStarted(Activity a) {}
                public void onActivityStopped(Activity a) {}
                public void onActivitySaveInstanceState(Activity a, Bundle b) {}
                public void onActivityDestroyed(Activity a) {}
            });
        }
    }

    /**
     * The host hands a push in here, as the push service's payload JSON: "message", "title",
     * "additionalData" (an object), "actionButtons" ([{"id", "text"}]), "backgroundData",
     * "visibility" and the other keys named as OSNotificationPayload's fields. It starts the
     * NotificationExtenderService subclass that the app's manifest lists with the payload.
     */
    public static void handlePush(Context context, JSONObject payload) throws PackageManager.NameNotFoundException, ClassNotFoundException {
        ServiceInfo[] services = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo s : services) {
            if (NotificationExtenderService.class.isAssignableFrom(Class.forName(s.name, false, context.getClassLoader()))) {
                context.startService(new Intent().setComponent(new ComponentName(context, s.name))
                        .putExtra(NotificationExtenderService.EXTRA_PAYLOAD, payload.toString()));
                return;
            }
        }
    }
}
