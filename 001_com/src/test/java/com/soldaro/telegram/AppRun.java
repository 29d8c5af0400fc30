/*
 * Base class for the Robolectric tests. Before each test it resets the statics of main, telegram
 * and bsonesignalreceiver by reflection, so every test sees a new process. Its helpers launch
 * main, start the activity main asked for, advance the main looper's clock, answer the next dialog
 * and press back. Tests call startMain first. answer only posts its click, so it must be called
 * before the action that opens the dialog.
 */
package com.soldaro.telegram;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** What the tests share: a new process, the app's start, the clock, dialogs, keys. */
public abstract class AppRun {
    protected Application app;
    /** The launcher's lifecycle, as the phone drives it. */
    protected ActivityController<main> launcher;

    /** Each test is a new process: the modules' statics start again from their first values. */
    @Before
    public void newProcess() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // set skips any field a module lacks, so one list of names serves all three modules.
        for (Class<?> c : new Class<?>[] {main.class, telegram.class, bsonesignalreceiver.class}) {
            set(c, "isFirst", true);
            set(c, "processGlobalsRun", false);
            set(c, "afterFirstLayout", false);
            set(c, "mostCurrent", null);
            set(c, "processBA", null);
            set(c, "previousOne", null);
        }
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            // The fields are static, so the target object is null; setAccessible lets private
            // fields be reset too.
            f.set(null, value);
        } catch (NoSuchFieldException e) {
            // that module has no such field
        }
    }

    protected static void idle(long ms) {
        // Runs every task that falls due within ms of the paused main looper's clock, including
        // the sidebar's 15 ms steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The launcher started as the phone starts it, once activity_create has run. */
    protected main startMain() {
        launcher = Robolectric.buildActivity(main.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // 100 ms lets the start-up work that was posted run before the current instance is read.
        idle(100);
        return main.mostCurrent;
    }

    /** Starts the activity that was asked for last, as the phone would. */
    protected <T extends Activity> T startNext(Class<T> expected) {
        Intent i = shadowOf(app).getNextStartedActivity();
        // Fails the test at once if the activity started last is not the expected one.
        assertEquals(expected.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(expected, i).setup().get();
        idle(100);
        return a;
    }

    /** Presses a button of the modal box that the next message opens (which: a DialogInterface button; 0 cancels it). */
    protected static void answer(int which) {
        // Posted rather than run now, so it acts only once the looper idles, after the caller's
        // next step has shown the dialog.
        BA.handler.post(() -> {
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            View b = which == 0 ? null : d.getButton(which);
            // 0 has no button, so the dialog is cancelled; a button the dialog lacks gives null
            // and also cancels it.
            if (b == null) d.cancel(); else b.performClick();
        });
    }

    protected static void back(Activity a) {
        // Down then up, as a real key press sends them.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
