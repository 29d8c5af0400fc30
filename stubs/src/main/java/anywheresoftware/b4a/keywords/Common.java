// Stand-in for the B4A runtime's Common: the keywords that B4A code calls (messages, dialogs,
// starting activities, files, bitmaps, sizes and constants).
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.io.IOException;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /** The device scale, set by BALayout.setDeviceScale. */
    public static float Density = 1f;
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = new anywheresoftware.b4a.keywords.constants.KeyCodes();
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();

    public static class Colors {
        public static final int Transparent = Color.TRANSPARENT;
        public static final int Red = Color.RED;
        public static final int White = Color.WHITE;
        public static final int Black = Color.BLACK;

        public static int RGB(int r, int g, int b) {
            return Color.rgb(r, g, b);
        }
    }

    public static class Gravity {
        public static final int RIGHT = android.view.Gravity.RIGHT;
        public static final int FILL = android.view.Gravity.FILL;
    }

    /** The answers of Msgbox2: its positive, cancel (neutral) and negative buttons. */
    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
        public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
        public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    /** Files of the phone; getDirAssets() names the app's assets. */
    public static class File {
        public static String getDirAssets() {
            return "AssetsDir";
        }

        public static String getDirRootExternal() {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        /** The names of the files and folders in dir. */
        public static List ListFiles(String dir) throws IOException {
            String[] names = new java.io.File(dir).list();
            if (names == null)
                throw new IOException(dir + " is not a readable folder.");
            List list = new List();
            list.Initialize();
            for (String name : names)
                list.Add(name);
            return list;
        }

        public static boolean IsDirectory(String dir, String fileName) {
            return new java.io.File(dir, fileName).isDirectory();
        }

        public static boolean Delete(String dir, String fileName) {
            return new java.io.File(dir, fileName).delete();
        }
    }

    public static void Log(String message) {
        BA.Log(message);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Starts an Intent, or the activity of a module (its class or an instance of it). */
    public static void StartActivity(BA ba, Object activity) {
        Intent i;
        if (activity instanceof Intent)
            i = (Intent) activity;
        else
            i = new Intent(ba.context, activity instanceof Class ? (Class<?>) activity : activity.getClass());
        if (!(ba.context instanceof android.app.Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(i);
    }

    /** Calls the sub of a module (its class or an instance of it) later, from the main looper. */
    public static void CallSubDelayed(BA ba, Object module, final String sub) {
        final Class<?> c = module instanceof Class ? (Class<?>) module : module.getClass();
        BA.handler.post(() -> {
            try {
                ((BA) c.getField("processBA").get(null)).raiseEvent(module, sub);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Percent of the activity's width (of the screen when the BA has no layout). */
    public static int PerXToCurrent(float percent, BA ba) {
        int width = ba.vg != null ? ba.vg.getWidth() : 0;
        if (width == 0)
            width = ba.context.getResources().getDisplayMetrics().widthPixels;
        return (int) (width * percent / 100);
    }

    /** Percent of the activity's height (of the screen when the BA has no layout). */
    public static int PerYToCurrent(float percent, BA ba) {
        int height = ba.vg != null ? ba.vg.getHeight() : 0;
        if (height == 0)
            height = ba.context.getResources().getDisplayMetrics().heightPixels;
        return (int) (height * percent / 100);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static void Msgbox(String message, String title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /**
     * Shows a modal dialog with the buttons whose text is not empty and returns the DialogResponse
     * of the button pressed (CANCEL when it is dismissed otherwise). See Msgbox for how it waits.
     */
    public static int Msgbox2(String message, String title, String positive, String cancel, String negative,
                              Bitmap icon, BA ba) {
        final int[] result = {DialogResponse.CANCEL};
        DialogInterface.OnClickListener click = (d, which) -> result[0] = which;
        Context context = ba.activity != null ? ba.activity : ba.context;
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null)
            b.setIcon(new android.graphics.drawable.BitmapDrawable(context.getResources(), icon));
        anywheresoftware.b4a.Msgbox.showAndWait(b.create());
        return result[0];
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    /** Ends the app's process. */
    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        BitmapWrapper b = new BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    /** Runs the main looper's messages that are already due. */
    public static void DoEvents() {
        anywheresoftware.b4a.Msgbox.runDue();
    }
}
