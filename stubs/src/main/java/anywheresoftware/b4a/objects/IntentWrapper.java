// Stand-in for the B4A runtime's IntentWrapper.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    /** The intent's action, "" when it has none. */
    public String getAction() {
        String action = getObject().getAction();
        return action == null ? "" : action;
    }
}
