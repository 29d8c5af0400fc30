// Stand-in for the B4A runtime's Msgbox: the modal message boxes (Msgbox, Msgbox2) and DoEvents.
//
// How a modal box waits: B4A code calls Msgbox2 on the main thread and expects its answer as the
// return value, so the call shows the dialog and then runs the main looper's messages itself, one at
// a time, until the dialog is dismissed (a button press dismisses it). It takes each message from
// the thread's MessageQueue with its next() method (called by reflection: it is not public API but
// it is what Looper.loop() runs on) and dispatches it to its target. Unlike a nested Looper.loop()
// left by throwing, this works both on a phone and on Robolectric's PAUSED main looper, where a
// thrown exception would be taken for a crash. next() blocks until a message is due: on a phone a
// tap on the dialog is such a message; on Robolectric, where time stands still, a test answers by
// posting a runnable before the click that opens the box (it runs inside the wait and presses the
// shown dialog's button, e.g. the one of ShadowDialog.getLatestDialog()).
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    /** While true (an activity is pausing), no modal box is shown. */
    public static boolean isDismissing = false;
    private static Dialog visible;
    private static Method next;

    /** Dismisses the modal box that is shown, if any; markDismissing keeps new ones from showing. */
    public static void dismiss(boolean markDismissing) {
        if (markDismissing)
            isDismissing = true;
        if (visible != null)
            visible.dismiss();
    }

    /** Shows the dialog and returns when it is dismissed, running the main looper's messages meanwhile. */
    public static void showAndWait(Dialog dialog) {
        if (isDismissing)
            return;
        final boolean[] done = {false};
        dialog.setOnDismissListener(d -> done[0] = true);
        Dialog previous = visible;
        visible = dialog;
        dialog.show();
        try {
            runUntil(done);
        } finally {
            visible = previous;
        }
    }

    /** Runs the messages that are already due (DoEvents). */
    public static void runDue() {
        final boolean[] reached = {false};
        BA.handler.post(() -> reached[0] = true);
        runUntil(reached);
    }

    private static void runUntil(boolean[] done) {
        MessageQueue queue = Looper.myQueue();
        try {
            if (next == null) {
                next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
            }
            while (!done[0]) {
                Message m = (Message) next.invoke(queue);
                if (m == null)
                    return; // the looper quits
                m.getTarget().dispatchMessage(m);
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            if (t instanceof Error)
                throw (Error) t;
            throw new RuntimeException(t);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
