/*
 * Exercises the telegram activity reached from row 1 of main's menu under Robolectric: the splash,
 * the client choice, the per-folder counts, the cleanup buttons and the back key. folder makes
 * files under Robolectric's external storage, and install registers a launcher activity so the
 * page sees a client package as present. Both must run before the client button is tapped, because
 * the counts are taken during that tap. openPage waits 500 ms for the next activity and 2000 ms
 * more to get past the splash.
 */
package com.soldaro.telegram;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The cache-cleaner page, opened from main's menu. */
@RunWith(RobolectricTestRunner.class)
public class TelegramTest extends AppRun {
    /**
     * OFFICIAL is the package whose Android/data cache folder is counted; NO_DATA is the text a
     * count label shows when its folder does not exist.
     */
    static final String OFFICIAL = "org.telegram.messenger", NO_DATA = "بدون اطلاعات";

    /** A folder under external storage with n files (none: no folder). */
    static File folder(String path, int n) throws Exception {
        // mkdirs runs for any n, so a call with 0 leaves an empty folder that counts as 0; a
        // folder never passed here stays absent and shows NO_DATA.
        File d = new File(Environment.getExternalStorageDirectory(), path);
        d.mkdirs();
        for (int i = 0; i < n; i++) new File(d, "f" + i).createNewFile();
        return d;
    }

    void install(String pkg) throws Exception {
        // Only the MAIN/LAUNCHER filter on some activity of pkg matters, so the ".Start" name is
        // arbitrary.
        ComponentName cn = new ComponentName(pkg, pkg + ".Start");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(cn);
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(cn, f);
    }

    /** main, menu row 1, then the telegram page past its splash. */
    telegram openPage() {
        main m = startMain();
        // Item position 1 opens the telegram page; the 500 ms idle lets main start it.
        m._menulist.getObject().performItemClick(null, 1, 1);
        idle(500);
        telegram t = startNext(telegram.class);
        idle(2000);
        return t;
    }

    static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    static boolean shown(Object view) {
        return ((View) view).getVisibility() == View.VISIBLE;
    }

    @Test
    public void splashThenClientChoiceShowsCounts() throws Exception {
        main m = startMain();
        m._menulist.getObject().performItemClick(null, 1, 1);
        idle(500);
        telegram t = startNext(telegram.class);
        // Before the 2000 ms idle the logo shows and panel1 is hidden; afterwards the reverse.
        assertTrue(shown(t._logo.getObject()) && !shown(t._panel1.getObject()));
        idle(2000);
        assertTrue(!shown(t._logo.getObject()) && shown(t._panel1.getObject()));

        // The reply is set before the click, since the dialog it answers opens inside that click.
        answer(DialogInterface.BUTTON_POSITIVE);
        t._button4.getObject().performClick(); // not installed: "get" opens its store page
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // With the client not installed, its button opens a store page instead of a count, and
        // panel2 stays hidden.
        assertEquals("bazaar://details?id=ir.persianfox.messenger", store.getDataString());
        assertFalse(shown(t._panel2.getObject()));

        // Cache 3 files, images 2, video 1, audio absent: the labels read 3, 2, 0 and NO_DATA, so
        // a folder with one file counts as 0, and only buttons 9 and 10 are enabled.
        install(OFFICIAL);
        folder("Android/data/" + OFFICIAL + "/cache", 3);
        folder("Telegram/Telegram Images", 2);
        folder("Telegram/Telegram Video", 1);
        t._button3.getObject().performClick();
        assertTrue(shown(t._panel2.getObject()) && !shown(t._panel1.getObject()));
        assertEquals("تلگرام (رسمی)", text(t._label1.getObject()));
        assertEquals("3", text(t._label6.getObject()));
        assertEquals("2", text(t._label7.getObject()));
        assertEquals("0", text(t._label8.getObject()));
        assertEquals(NO_DATA, text(t._label9.getObject()));
        assertTrue(t._button9.getObject().isEnabled() && t._button10.getObject().isEnabled());
        assertFalse(t._button11.getObject().isEnabled() || t._button12.getObject().isEnabled());
    }

    static final String CACHE = "Android/data/" + OFFICIAL + "/cache", IMAGES = "Telegram/Telegram Images",
            VIDEO = "Telegram/Telegram Video", AUDIO = "Telegram/Telegram Audio";

    @Test
    public void cleanupsDeleteTheCountedFilesThenRecount() throws Exception {
        telegram t = openPage();
        install(OFFICIAL);
        File cache = folder(CACHE, 3), images = folder(IMAGES, 2);
        folder(VIDEO, 0);
        t._button3.getObject().performClick();
        assertEquals("0", text(t._label8.getObject()));
        assertFalse(t._button11.getObject().isEnabled());
        // The cleanup empties the cache folder, leaves the progress label and bar at their last
        // values, hides panel4, shows the success toast and recounts, which disables button9.
        t._button9.getObject().performClick();
        assertEquals(0, cache.list().length);
        assertEquals("66%   3/2", text(t._label11.getObject()));
        assertEquals(66, t._progressbar1.getObject().getProgress());
        assertFalse(shown(t._panel4.getObject()));
        assertTrue(ShadowToast.showedToast("پاکسازی با موفقیت انجام شد"));
        assertEquals("0", text(t._label6.getObject()));
        assertFalse(t._button9.getObject().isEnabled());
        t._button10.getObject().performClick();
        assertEquals(0, images.list().length);
        assertEquals("0", text(t._label7.getObject()));

        // a count that is no number (its button is disabled; the click reaches the handler): error box, exit
        assertEquals(NO_DATA, text(t._label9.getObject()));
        // The reply is queued before button12's click because the error box opens inside it; after
        // it the test expects the process to be killed.
        answer(DialogInterface.BUTTON_POSITIVE);
        t._button12.getObject().performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("عملیات نا موفق!"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backOnThePage() throws Exception {
        telegram t = openPage();
        install(OFFICIAL);
        folder(CACHE, 3);
        t._button3.getObject().performClick();
        // Posted to BA's handler so back runs during the cleanup click: the page answers with a
        // wait toast and stays on panel2.
        anywheresoftware.b4a.BA.handler.post(() -> back(t)); // pressed while the cleanup runs
        t._button9.getObject().performClick();
        assertTrue(ShadowToast.showedToast("لطفا تا پایان عملیات صبر کنید"));
        assertTrue(shown(t._panel2.getObject()) && !t.isFinishing());
        // Once the cleanup is over, back from panel2 returns to panel1 without finishing the
        // activity.
        back(t);
        idle(10);
        assertTrue(shown(t._panel1.getObject()) && !shown(t._panel2.getObject()) && !t.isFinishing());
        // button13 opens an info dialog; a second back, now on panel1, finishes the activity.
        answer(0);
        t._button13.getObject().performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("برنامه تلگرام یکی از"));
        back(t);
        idle(10);
        assertTrue(t.isFinishing());
    }

    @Test
    public void countsNeedTwoFilesAndCleanupDeletesOnlyTheCounted() throws Exception {
        telegram t = openPage();
        install(OFFICIAL);
        // Cache 2, images 1, video 0, audio 1: only the cache reaches a count, which also appears
        // in button9's text.
        File cache = folder(CACHE, 2);
        folder(IMAGES, 1);
        folder(VIDEO, 0);
        folder(AUDIO, 1);
        t._button3.getObject().performClick();
        for (Object l : new Object[] {t._label7.getObject(), t._label8.getObject(), t._label9.getObject()})
            assertEquals("0", text(l));
        for (Button b : new Button[] {t._button10.getObject(), t._button11.getObject(), t._button12.getObject()})
            assertFalse(b.isEnabled());
        assertEquals("پاک سازی فایل های مخرب(2)", text(t._button9.getObject()));
        new File(cache, "late").createNewFile(); // comes after the count
        // The cleanup deletes only the files it counted, so the late file stays, and the toast
        // differs from the one after a full cleanup.
        t._button9.getObject().performClick();
        assertEquals(1, cache.list().length);
        assertEquals("این برنامه به طور کلی پاک است و هیچ مشکلی ندارد", ShadowToast.getTextOfLatestToast());
    }
}
