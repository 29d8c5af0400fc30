/*
 * Checks code.isNetworkAvailable against shadowed connectivity, telephony and Wi-Fi state. It must
 * be false with only loopback, and true once the active network has a non-loopback address and
 * mobile data is connected. It must be false again when data drops and there is no Wi-Fi, and true
 * when Wi-Fi reports an address.
 */
package com.soldaro.telegram;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

/** code.isNetworkAvailable, asked with main's BA. */
@RunWith(RobolectricTestRunner.class)
public class CodeTest extends AppRun {
    @Test
    public void networkIsAvailableOnlyWithAnAddressAndDataOrWifi() throws Exception {
        main m = startMain();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Data is marked connected first, so the first false can only come from the missing
        // address.
        shadowOf(tm).setDataState(TelephonyManager.DATA_CONNECTED);
        assertFalse(code.isNetworkAvailable(m.activityBA)); // loopback only

        LinkProperties lp = new LinkProperties();
        lp.addLinkAddress(new LinkAddress(InetAddress.getByName("10.0.0.2"), 24));
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), lp);
        assertTrue(code.isNetworkAvailable(m.activityBA)); // mobile data up

        shadowOf(tm).setDataState(TelephonyManager.DATA_DISCONNECTED);
        assertFalse(code.isNetworkAvailable(m.activityBA)); // neither data nor Wi-Fi

        // Data is still disconnected here, so only the Wi-Fi address can make the last check true.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.5"));
        shadowOf(wm).setConnectionInfo(wifi);
        assertTrue(code.isNetworkAvailable(m.activityBA)); // Wi-Fi up
    }
}
