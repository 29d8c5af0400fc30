/*
 * Drives push payloads through the push library the way the push service would, inside
 * Robolectric, and checks what the user sees and what the app's readers parse. push hands a JSON
 * payload to OneSignal.handlePush, runs the service that call queued, and returns the newest
 * notification posted, or null. Tapping a notification or one of its buttons sends its
 * PendingIntent, which ends in a broadcast. lastBroadcast finds the newest broadcast of an action,
 * so BSOneSignalPush and BSOneSignalNotificationOpen can be initialized from it.
 * assertBrowserOpened idles the main looper so the due broadcast is delivered, then runs the
 * receiver's service and checks the view intent.
 */
package com.soldaro.telegram;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.onesignal.OneSignal;

import ir.talsazo.libs.onesignal.ActionButton;
import ir.talsazo.libs.onesignal.BSOneSignalNotificationOpen;
import ir.talsazo.libs.onesignal.BSOneSignalPush;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Pushes handed in as the push service would, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppRun {
    /** Starts the service that was asked for first, as the phone would. */
    @SuppressWarnings("unchecked")
    private void runStartedService() throws Exception {
        // getNextStartedService takes the oldest queued start, so each call runs the next service
        // in line; with nothing queued, i is null and the next line throws.
        Intent i = shadowOf(app).getNextStartedService();
        // The service class is loaded by the name in the intent's component, so whatever service
        // the code under test asked for gets built; startCommand passes no flags and start id 1.
        Robolectric.buildService((Class<? extends Service>) Class.forName(i.getComponent().getClassName()), i).create().startCommand(0, 1);
    }

    /**
     * Scans from the end so the newest matching broadcast wins; returns null when the action was
     * never sent, and the callers use the result directly.
     */
    private Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int j = sent.size() - 1; j >= 0; j--)
            if (action.equals(sent.get(j).getAction())) return sent.get(j);
        return null;
    }

    /**
     * Returns the last notification the shadow NotificationManager holds, so after several pushes
     * in one test it is the newest; null means this payload posted nothing, as background data
     * does.
     */
    private Notification push(String payload) throws Exception {
        OneSignal.handlePush(app, new JSONObject(payload));
        runStartedService();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** The due broadcast reaches bsonesignalreceiver_BR, whose service opens the link. */
    private void assertBrowserOpened(String url) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        runStartedService();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    @Test
    public void tappedPushOpensItsLinkInTheBrowser() throws Exception {
        // The link rides in additionalData; the tap below must run the service it starts before
        // the browser check can find the broadcast's work.
        Notification n = push("{\"message\":\"پیام\",\"title\":\"عنوان\",\"additionalData\":{\"link\":\"http://127.0.0.1/a\"}}");
        assertEquals("پیام", n.extras.getString(Notification.EXTRA_TEXT));
        n.contentIntent.send();
        runStartedService();
        assertBrowserOpened("http://127.0.0.1/a");
    }

    @Test
    public void backgroundDataIsSuppressedAndItsLinkOpened() throws Exception {
        // With backgroundData true nothing is posted, yet the message is still broadcast and the
        // link still opened.
        assertNull(push("{\"message\":\"m\",\"backgroundData\":true,\"additionalData\":{\"link\":\"http://127.0.0.1/b\"}}"));
        assertEquals("m", lastBroadcast(BSOneSignalPush.ACTION_BACKGROUND_DATA).getStringExtra("message"));
        assertBrowserOpened("http://127.0.0.1/b");
    }

    @Test
    public void readersReadAChosenButtonAndBackgroundData() throws Exception {
        Notification n = push("{\"message\":\"m2\",\"actionButtons\":[{\"id\":\"yes\",\"text\":\"بله\"},{\"id\":\"no\",\"text\":\"نه\"}]}");
        // actions[1] is the second button, so the open broadcast must carry its id "no" and still
        // list both buttons.
        n.actions[1].actionIntent.send();
        runStartedService();
        shadowOf(Looper.getMainLooper()).idle();
        BSOneSignalPush osp = new BSOneSignalPush();
        osp.Initialize(lastBroadcast(BSOneSignalPush.ACTION_NOTIFICATION_OPEN));
        assertEquals("m2", osp.getMessage());
        assertEquals("no", osp.getActionSelectedId());
        assertEquals(2, osp.getActionButtons().getSize());
        assertEquals("نه", ((ActionButton) osp.getActionButtons().Get(1)).getText());

        // Drops services left from the first push, so the runStartedService inside the next push
        // takes this push's service and not a leftover.
        shadowOf(app).clearStartedServices();
        push("{\"message\":\"m\",\"title\":\"t\",\"launchUrl\":\"http://127.0.0.1/l\",\"backgroundColor\":\"FF112233\","
                + "\"visibility\":1,\"backgroundData\":true,\"additionalData\":{}}");
        // Background data posts nothing, so this reader is built from the background broadcast,
        // which carries title, launch URL, colour, visibility and the flag.
        BSOneSignalNotificationOpen open = new BSOneSignalNotificationOpen();
        open.Initialize(lastBroadcast(BSOneSignalPush.ACTION_BACKGROUND_DATA));
        assertEquals("t", open.getTitle());
        assertEquals("http://127.0.0.1/l", open.getLaunchUrl());
        assertEquals("FF112233", open.getBackgroungColor());
        assertEquals(1, open.getVisibility());
        assertTrue(open.getBackgroundData());
    }

    @Test
    public void readersDefaultsAndAdditionalDataThatIsNotJson() throws Exception {
        // A payload with only a message gives the readers' defaults: the default action id, empty
        // title and launch URL, visibility -1 and no buttons.
        push("{\"message\":\"m\"}").contentIntent.send();
        runStartedService();
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = lastBroadcast(BSOneSignalPush.ACTION_NOTIFICATION_OPEN);
        BSOneSignalNotificationOpen open = new BSOneSignalNotificationOpen();
        open.Initialize(i);
        BSOneSignalPush osp = new BSOneSignalPush();
        osp.Initialize(i);
        assertEquals(BSOneSignalNotificationOpen.ActionDefault, open.getActionSelectedId());
        assertEquals("__DEFAULT__", osp.getActionSelectedId());
        assertEquals("", open.getTitle());
        assertEquals("", osp.getLaunchURL());
        assertEquals(-1, open.getVisibility());
        assertEquals(0, open.getActionButtons().getSize());
        assertEquals(0, osp.getActionButtons().getSize());

        // With additionalData replaced by text that is not JSON, BSOneSignalPush keeps the raw
        // text and leaves title and buttons null, while BSOneSignalNotificationOpen still reads
        // the message but gives a null title and visibility 0.
        i.putExtra("additionalData", "<html>");
        open = new BSOneSignalNotificationOpen();
        open.Initialize(i);
        osp = new BSOneSignalPush();
        osp.Initialize(i);
        assertEquals("m", open.getMessage());
        assertEquals("<html>", osp.getAdditionalData());
        assertNull(osp.getTitle());
        assertNull(osp.getActionButtons());
        assertNull(open.getTitle());
        assertEquals(0, open.getVisibility());
    }
}
