// Stand-in for the B4A runtime's BA class (the per-module runtime context of generated B4A modules):
// it finds a module's subs by name and calls them, and keeps the context, the activity or service and
// the pause state that the generated code reads.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Hide {
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author {
        String value();
    }

    /** What a process BA shares with the BAs of its activity instances. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    /** Runs posted work on the main thread. */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** The locale that event names are lower-cased with. */
    public static final Locale cul = Locale.US;
    public static Application applicationContext;
    /** The app's package: its process's name until a BA is made with the package name. */
    public static String packageName = Application.getProcessName();

    public final Context context;
    /** The activity of an activity BA, else null. */
    public final Activity activity;
    public Service service;
    /** The activity's root layout (null for a process BA). */
    public final BALayout vg;
    /** The process BA of an activity BA; null for a process BA itself. */
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    /** The module's subs: lower-case name without the leading underscore to the static method. */
    public HashMap<String, Method> htSubs;
    private final String className;
    private boolean paused;
    private Exception lastException;

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.className = className;
        BA.packageName = packageName;
        applicationContext = (Application) context.getApplicationContext();
    }

    /** Collects the static subs (methods named _name) of a module. */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers())) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        if (processBA != null)
            return processBA.subExists(sub);
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the sub named event with params and returns its result, or null when there is no such
     * sub or the module is paused and allowDuringPause is false. An exception in the sub is logged
     * and thrown on as a RuntimeException.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
                              Object... params) {
        if (processBA != null)
            return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
        if (paused && !allowDuringPause) {
            LogInfo("ignoring event (paused): " + event);
            return null;
        }
        Method m = htSubs.get(event.toLowerCase(cul));
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found in " + className + ".");
            return null;
        }
        try {
            return m.invoke(null, params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            android.util.Log.e("B4A", "Error occurred in sub " + className + "." + event, t);
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            if (t instanceof Error)
                throw (Error) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Calls the module's sub named hook, if it has one; true when that sub returned true. */
    public boolean runHook(String hook, Object target, Object[] args) {
        if (!subExists(hook))
            return false;
        return Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
    }

    public void setActivityPaused(boolean value) {
        paused = value;
    }

    /** True while the module's activity is paused, when its events are dropped. */
    public boolean isActivityPaused() {
        return processBA != null ? processBA.isActivityPaused() : paused;
    }

    /** Results of started activities go to no one here: nothing in the app starts one for a result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        if (processBA != null)
            processBA.setLastException(e);
        else
            lastException = e;
    }

    public Exception getLastException() {
        return processBA != null ? processBA.getLastException() : lastException;
    }

    /** There is no shell (debugger) mode here. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String message) {
        android.util.Log.i("B4A", message);
    }

    public static void Log(String message) {
        android.util.Log.i("B4A", message);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o));
    }

    /** The index of the first value equal to test (numbers by value), -1 when none is. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (test == null ? v == null : test.equals(v)) {
                return i;
            }
        }
        return -1;
    }
}
