// Stand-in for the Reflection library: reads static fields and calls methods of a Target object.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    public Object GetStaticField(String className, String field) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    public Object GetContext(BA ba) {
        return ba.context;
    }

    /** Calls Target's method that takes no argument. */
    public Object RunMethod(String method) throws Exception {
        Method m = Target.getClass().getMethod(method);
        m.setAccessible(true);
        return m.invoke(Target);
    }

    /** Calls Target's method with one argument given as text and its type name (e.g. java.lang.int). */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        // Only java.lang.int is converted here. The library also converts other primitive type
        // names, which Class.forName rejects in this stub.
        Class<?> c = type.equals("java.lang.int") ? int.class : Class.forName(type);
        Object value = c == int.class ? (Object) Integer.parseInt(arg) : arg;
        Method m = Target.getClass().getMethod(method, c);
        m.setAccessible(true);
        return m.invoke(Target, value);
    }
}
