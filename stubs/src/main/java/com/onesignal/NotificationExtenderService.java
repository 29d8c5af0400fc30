// Stand-in for the push service client's extender service: the app's subclass gets each push
// first; a push it does not take (false) is shown as a notification, and a tap on it comes back
// here and reaches the opened handler.
package com.onesignal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class NotificationExtenderService extends Service {
    static final String EXTRA_PAYLOAD = "onesignal.payload";
    private static final String EXTRA_MESSAGE = "onesignal.opened.message";
    private static final String EXTRA_DATA = "onesignal.opened.data";
    private static int lastId = (int) (System.currentTimeMillis() / 1000);

    protected abstract boolean onNotificationProcessing(OSNotificationPayload notification);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent.hasExtra(EXTRA_PAYLOAD)) {
                JSONObject payload = new JSONObject(intent.getStringExtra(EXTRA_PAYLOAD));
                OSNotificationPayload notification = new OSNotificationPayload(payload);
                if (!onNotificationProcessing(notification))
                    show(notification, payload.optJSONArray("actionButtons"));
            } else if (intent.hasExtra(EXTRA_MESSAGE) && OneSignal.openedHandler != null) {
                String data = intent.getStringExtra(EXTRA_DATA);
                OneSignal.openedHandler.notificationOpened(intent.getStringExtra(EXTRA_MESSAGE),
                        data != null ? new JSONObject(data) : null, OneSignal.resumed > 0);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A tap on the body opens with the additional data; a tap on a button adds its id as "actionSelected". */
    private void show(OSNotificationPayload n, JSONArray buttons) throws JSONException {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_DEFAULT));
        int id = ++lastId;
        JSONObject data = n.additionalData;
        if (buttons != null)
            data = (data != null ? data : new JSONObject()).put("actionButtons", buttons);
        // Only the title, message, visibility and buttons are used in this stub, while the push
        // service's client also applies the payload's big picture, large icon, sound, LED color
        // and group.
        Notification.Builder b = new Notification.Builder(this, "push")
                .setSmallIcon(getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(n.title)
                .setContentText(n.message)
                .setVisibility(n.visibility)
                .setAutoCancel(true)
                .setContentIntent(opener(id, 0, n.message, data));
        for (int j = 0; buttons != null && j < buttons.length(); j++) {
            JSONObject btn = buttons.getJSONObject(j);
            JSONObject chosen = new JSONObject(data.toString()).put("actionSelected", btn.getString("id"));
            b.addAction(new Notification.Action.Builder(null, btn.getString("text"), opener(id, j + 1, n.message, chosen)).build());
        }
        nm.notify(id, b.build());
    }

    private PendingIntent opener(int id, int index, String message, JSONObject data) {
        Intent i = new Intent(this, getClass()).putExtra(EXTRA_MESSAGE, message)
                .putExtra(EXTRA_DATA, data != null ? data.toString() : null);
        return PendingIntent.getService(this, id * 8 + index, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
