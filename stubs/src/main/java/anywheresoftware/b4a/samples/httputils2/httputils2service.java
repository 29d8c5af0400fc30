// Stand-in for the HttpUtils2 service module: the app only declares it and runs its process
// globals, which hold nothing here.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
    public static String _process_globals() throws Exception {
        return "";
    }
}
