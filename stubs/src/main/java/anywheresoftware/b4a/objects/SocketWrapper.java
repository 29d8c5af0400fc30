// Stand-in for the B4A runtime's SocketWrapper: its ServerSocketWrapper, a listening socket (on the
// loopback address only) that also reports the phone's addresses, read from Android's connectivity
// and Wi-Fi services.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.ServerSocket;

public class SocketWrapper {
    public static class ServerSocketWrapper extends AbsObjectWrapper<ServerSocket> {
        public void Initialize(BA ba, int port, String eventName) throws IOException {
            // ba and eventName are unused here. B4A's ServerSocket listens on every interface and
            // raises <eventName>_NewConnection after Listen.
            setObject(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        }

        /** The IPv4 address of the active network, "127.0.0.1" when there is none. */
        public String GetMyIP() {
            ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm.getActiveNetwork();
            LinkProperties lp = network == null ? null : cm.getLinkProperties(network);
            if (lp != null) {
                for (LinkAddress la : lp.getLinkAddresses()) {
                    InetAddress a = la.getAddress();
                    if (a instanceof Inet4Address && !a.isLoopbackAddress())
                        return a.getHostAddress();
                }
            }
            return "127.0.0.1";
        }

        /** The Wi-Fi IPv4 address, "127.0.0.1" when Wi-Fi has none. */
        public String GetMyWifiIP() {
            WifiManager wm = (WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();
            int ip = info == null ? 0 : info.getIpAddress();
            if (ip == 0)
                return "127.0.0.1";
            return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
        }
    }
}
