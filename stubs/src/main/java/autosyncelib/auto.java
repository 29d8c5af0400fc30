// Stand-in for the autosync library: the phone's automatic sync switch.
package autosyncelib;

import android.content.ContentResolver;

public class auto {
    public boolean status() {
        return ContentResolver.getMasterSyncAutomatically();
    }

    public void on_off(boolean on) {
        ContentResolver.setMasterSyncAutomatically(on);
    }
}
