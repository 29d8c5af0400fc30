// Stand-in for the B4A runtime's ServiceHelper, which a service module makes at its creation; the
// app calls nothing else of it.
package anywheresoftware.b4a.objects;

import android.app.Service;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    public static void init() {
    }
}
