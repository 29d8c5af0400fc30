// Stand-in for the B4A Phone library's Phone: the phone's data state and settings, and PhoneIntents.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class Phone {
    /** The mobile data state: CONNECTED, CONNECTING, SUSPENDED or DISCONNECTED. */
    public String GetDataState() {
        TelephonyManager tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        switch (tm.getDataState()) {
            case TelephonyManager.DATA_CONNECTED:
                return "CONNECTED";
            case TelephonyManager.DATA_CONNECTING:
                return "CONNECTING";
            case TelephonyManager.DATA_SUSPENDED:
                return "SUSPENDED";
            default:
                return "DISCONNECTED";
        }
    }

    /** A system setting by name (null when it is not set). */
    public String GetSettings(String setting) {
        return Settings.System.getString(BA.applicationContext.getContentResolver(), setting);
    }

    public static class PhoneIntents {
        /** An intent that opens uri in the browser (or the app that views it). */
        public static Intent OpenBrowser(String uri) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
    }
}
