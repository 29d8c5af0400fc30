// Stand-in for the B4A runtime's B4AMenuItem: an options-menu item that an activity module added.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
    public String title;
    public Drawable drawable;
    public boolean addToBar;
    /** Its click raises the sub <eventName>_click. */
    public String eventName;
}
