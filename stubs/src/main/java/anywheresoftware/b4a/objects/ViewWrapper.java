// Stand-in for the B4A runtime's ViewWrapper: the base of the view types. Its click raises the sub
// <eventName>_click; it also loads layouts for ActivityWrapper and PanelWrapper.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    public void Initialize(BA ba, String eventName) {
        setObject(newView(ba.context));
        setEvents(ba, eventName.toLowerCase(BA.cul));
    }

    /** The view that Initialize makes; each view type that can be initialized gives its own. */
    protected T newView(Context context) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be initialized.");
    }

    /** Raises <eventName>_click on a click, when the module has that sub. */
    void setEvents(final BA ba, String eventName) {
        // Only the click event is wired here, while the B4A runtime also raises
        // <eventName>_longclick when the module has that sub.
        final String sub = eventName + "_click";
        if (ba.subExists(sub))
            getObject().setOnClickListener(v -> ba.raiseEvent(getObject(), sub));
    }

    private BALayout.LayoutParams params() {
        return (BALayout.LayoutParams) getObject().getLayoutParams();
    }

    /** The width that was set, else the measured one. */
    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
    }

    /** The height that was set, else the measured one. */
    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
    }

    public void setLeft(int left) {
        params().left = left;
        getObject().requestLayout();
    }

    public void setTop(int top) {
        params().top = top;
        getObject().requestLayout();
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void SetBackgroundImage(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    /**
     * Adds the app's layout res/layout/<name>.xml to parent and binds it to the module of ba: each
     * view with an id goes into the module's field _<id> (a wrapper of its type) and its click
     * raises <id>_click.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        Resources res = ba.context.getResources();
        // Looks up an Android XML layout resource by name, while the B4A runtime loads the layout
        // files made in its Designer.
        int id = res.getIdentifier(name, "layout", BA.packageName);
        if (id == 0)
            throw new Resources.NotFoundException("Layout " + name + " was not found.");
        View root = LayoutInflater.from(ba.context).inflate(id, null);
        parent.addView(root, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT,
                BALayout.LayoutParams.MATCH_PARENT));
        bind(root, ba, res);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void bind(View v, BA ba, Resources res) throws Exception {
        if (v.getId() != View.NO_ID) {
            String idName = res.getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            Object module = ba.activity;
            Field f = null;
            try {
                f = module.getClass().getField("_" + idName);
            } catch (NoSuchFieldException e) {
                // a view that the module does not name
            }
            if (f != null) {
                ViewWrapper w = (ViewWrapper) f.get(module);
                if (w == null) {
                    w = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
                    f.set(module, w);
                }
                w.setObject(v);
                w.setEvents(ba, idName);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                bind(g.getChildAt(i), ba, res);
        }
    }
}
