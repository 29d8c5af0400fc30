/*
 * Drives main from launch in Robolectric with native graphics, so drawables and text layouts are
 * real and their pixels and heights can be checked. The tests cover the sync toggle with its
 * button image, label and toast; the guide and about dialogs; the sidebar opened by btnmenu, by
 * edge swipe and from menu rows that open pages; and the prompt on back. After opening or closing
 * the drawer they wait 500 ms of looper time, enough for the slide to finish and its fully open or
 * closed listener to run.
 */
package com.soldaro.telegram;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The main screen, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest extends AppRun {
    /**
     * The centre pixel colours of button1's on and off images, and the label colour while sync is
     * off.
     */
    static final int ON = Color.rgb(0x2e, 0xb8, 0x4b), OFF = Color.rgb(0xd3, 0x2f, 0x2f), GREEN = Color.rgb(0, 166, 81);
    /**
     * The label texts expected while sync is on (SLOW) and off (FASTER).
     */
    static final String SLOW = "سرعت سرورهای تلگرام شما خیلی پایین است", FASTER = "سرعت سرورهای تلگرام شما افزایش یافت";

    static int centre(Drawable d) {
        // Assumes a BitmapDrawable; the middle pixel is enough to tell which image is set without
        // comparing whole bitmaps.
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    static void assertSync(main m, int image, String text, int colour) {
        assertEquals(image, centre(m._button1.getObject().getBackground()));
        TextView l = m._label1.getObject();
        assertEquals(text, l.getText().toString());
        assertEquals(colour, l.getCurrentTextColor());
    }

    static boolean inside(View v, View group) {
        // Walks the whole parent chain, so nesting at any depth counts; v itself is never
        // compared.
        for (Object p = v.getParent(); p != null; p = ((View) p).getParent())
            if (p == group) return true;
        return false;
    }

    private ListView menu(main m) {
        return m._menulist.getObject();
    }

    private void openDrawer(main m) {
        m._btnmenu.getObject().performClick();
        idle(500);
    }

    @Test
    public void startShowsSyncStateAndSidebar() {
        ContentResolver.setMasterSyncAutomatically(true);
        main m = startMain();
        View drawer = m._sidebar.getDrawerView().getObject(), panel = m._sidebar.getPanel().getObject();
        assertTrue(inside(m._button1.getObject(), drawer) && inside(m._btnmenu.getObject(), drawer));
        // Sync on at start shows the on image with a red label.
        assertSync(m, ON, SLOW, Color.RED);
        assertTrue(inside(m._menuimage.getObject(), panel) && inside(menu(m), panel));
        assertEquals(Color.rgb(0x1e, 0x88, 0xe5), centre(m._menuimage.getObject().getBackground()));
        // Seven rows, the same seven that menuRowsCloseTheSidebarAndOpenTheirPages taps.
        assertEquals(7, menu(m).getAdapter().getCount());
        // The sidebar panel stays GONE until a slide or swipe starts.
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void button1FlipsSyncAndButton2ShowsTheGuide() {
        ContentResolver.setMasterSyncAutomatically(true);
        main m = startMain();
        m._button1.getObject().performClick();
        // A tap changes the system-wide master sync setting, not only the screen.
        assertFalse(ContentResolver.getMasterSyncAutomatically());
        assertSync(m, OFF, FASTER, GREEN);
        assertEquals("سامانه فعال شد", ShadowToast.getTextOfLatestToast());
        answer(DialogInterface.BUTTON_POSITIVE);
        m._button2.getObject().performClick();
        assertEquals("راهنما", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** Each row of the open sidebar, scrolled into view, holds the whole of its title. */
    private void assertTitlesShowWhole(ListView list) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Selecting each row scrolls it into view so its view exists; the child index is
            // counted from the first visible row.
            list.setSelection(i);
            idle(20);
            ViewGroup row = (ViewGroup) list.getChildAt(i - list.getFirstVisiblePosition());
            TextView title = (TextView) row.getChildAt(1);
            // Passes only if the wrapped text fits the title's height and the title ends inside
            // its row, so no line is cut off.
            assertTrue("row " + i, title.getLayout().getHeight() <= title.getHeight() && title.getBottom() <= row.getHeight());
        }
    }

    @Test
    public void btnmenuOpensAndClosesTheSidebar() {
        main m = startMain();
        openDrawer(m);
        assertTitlesShowWhole(menu(m));
        assertTrue(main._draweropen);
        // Negative, because the sidebar is on the right: opening moves the drawer view left by the
        // bar width.
        assertEquals(-m._sidebar._barwidth, m._sidebar.getDrawerView().getLeft());
        assertEquals(View.VISIBLE, m._sidebar.getPanel().getObject().getVisibility());
        assertEquals(1, m._btnmenu.getObject().getBackground().getLevel()); // ARROW
        m._btnmenu.getObject().performClick();
        idle(500);
        assertFalse(main._draweropen);
        assertEquals(0, m._sidebar.getDrawerView().getLeft());
        assertEquals(0, m._btnmenu.getObject().getBackground().getLevel()); // BURGER
    }

    @Test
    public void menuRowsCloseTheSidebarAndOpenTheirPages() {
        main m = startMain();
        // The menu's row order; null marks the row that shows a dialog instead of opening a page.
        Class<?>[] pages = {i_behine.class, telegram.class, idyyab.class, m3.class, i_share.class, null, ersalmail.class};
        for (int row = 0; row < 7; row++) {
            openDrawer(m);
            assertTrue(main._draweropen); // one tap, back from a page too
            // Queued before the tap, so it answers that row's dialog once the dialog is shown.
            if (pages[row] == null) answer(DialogInterface.BUTTON_POSITIVE);
            menu(m).performItemClick(null, row, row);
            if (pages[row] != null) {
                idle(80);
                // Pausing at 80 ms, in the middle of the slide, checks that the fully closed event
                // waits for main to resume instead of being lost.
                launcher.pause(); // the page starts: the phone pauses main before the sidebar has closed
            }
            idle(500);
            if (pages[row] == null)
                assertEquals("درباره ما", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            else {
                assertEquals(pages[row].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
                launcher.resume(); // back from the page
                idle(20);
            }
            // Once main has resumed, the close must have finished, clearing the flag and restoring
            // the burger image.
            assertFalse(main._draweropen);
            assertEquals(0, m._btnmenu.getObject().getBackground().getLevel()); // BURGER
        }
        // Each row consumed its own start, so nothing beyond those pages was started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backAsksWhetherToLeave() throws Exception {
        main m = startMain();
        back(m);
        answer(DialogInterface.BUTTON_POSITIVE); // "no"
        idle(10);
        // The positive button keeps the app: main neither finishes nor has its process killed.
        assertFalse(m.isFinishing() || ShadowProcess.wasKilled(Process.myPid()));
        for (int which : new int[] {DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) { // "yes", "left"
            // After a leaving answer the old main is finishing, so the next answer needs a new
            // process and a new launch.
            if (m.isFinishing()) { newProcess(); m = startMain(); }
            // Clears the record of kills so each answer's kill is checked on its own.
            ShadowProcess.clearKilledProcesses();
            back(m);
            answer(which);
            idle(10);
            assertTrue(m.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
        }
    }

    @Test
    public void startFollowsTheSyncSettingAndButton1FlipsItBack() {
        // Sync is off before launch, so main must show the off state without any tap.
        ContentResolver.setMasterSyncAutomatically(false);
        main m = startMain();
        assertSync(m, OFF, FASTER, GREEN);
        m._button1.getObject().performClick();
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        assertSync(m, ON, SLOW, Color.RED);
        assertEquals("سامانه غير فعال شد", ShadowToast.getTextOfLatestToast());
    }

    private void swipe(main m, float distance) {
        View root = m.getWindow().getDecorView();
        int w = root.getWidth(), y = root.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        // The gesture starts 2 px from the right edge, inside the swipe zone, and drags left by
        // distance, the direction that opens a right sidebar.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 2, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, w - 2 - distance, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w - 2 - distance, y, 0));
    }

    @Test
    public void sidebarMovesWithItsListenersAndTheEdgeSwipe() {
        main m = startMain();
        int bar = m._sidebar._barwidth;
        m._btnmenu.getObject().performClick();
        // After 200 ms the slide is still running, so the drawer view is part way and the fully
        // open event has not fired.
        idle(200); // half way: moving, not yet open
        int left = m._sidebar.getDrawerView().getLeft();
        assertTrue("left " + left, left < 0 && left > -bar);
        assertFalse(main._draweropen);
        int w = m._activity.getWidth();
        // The right shadow follows the drawer view: it sits 20% of the width in from the right
        // edge, shifted by the drawer's left, e.g. w 1000, left -150 gives 1000 - 200 - 150 = 650.
        assertEquals(w - (int) (w * 20f / 100) + left, m._rightshadow.getLeft());
        idle(300);
        assertTrue(main._draweropen);
        m._btnmenu.getObject().performClick();
        idle(500);
        swipe(m, bar / 3f); // less than half the bar: falls back closed
        idle(500);
        assertFalse(main._draweropen);
        assertEquals(0, m._sidebar.getDrawerView().getLeft());
        // 0.7 of the bar is past half, so on release the drawer slides fully open to -bar.
        swipe(m, bar * 0.7f);
        idle(500);
        assertTrue(main._draweropen);
        assertEquals(-bar, m._sidebar.getDrawerView().getLeft());
    }
}
