// Stand-in for the B4A runtime's Map collection.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    /** The value of key, null when there is none. */
    public Object Get(Object key) {
        return getObject().get(key);
    }
}
