/*
 * Builds a purchase order and hands it to ApiClient, then turns the reply into a browser launch or
 * a toast. initialize stores the application context in appContext, which is left package-visible,
 * and the app id sent as "appid"; before initialize, appId is the int default 0. The callback
 * comes through CallbackExecuter on the main thread, so it may touch the activity directly.
 */
package com.solsario.charge.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.solsario.charge.library.interfaces.NetworkCallback;
import com.solsario.charge.library.models.Error;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point of the library. initialize must run once before any purchase.
 */
public class SayanCharge {

    static Context appContext;
    private static int appId;

    /**
     * Keeps the application context and the id that every purchase request carries.
     */
    public static void initialize(Context context, int id) {
        // getApplicationContext keeps the application, not the caller's activity, in the static
        // field; a second call overwrites both values.
        appContext = context.getApplicationContext();
        appId = id;
    }

    /**
     * Sends the order to the charge API. On success the browser opens the bank gateway of the new
     * order; on failure the error's message is shown to the user.
     */
    public static void purchase(final Activity activity, int amount, int chargeType, int operator, boolean shegeft,
                                int option, String phoneNumber, String email) {
        // Keys are the server's field names; org.json drops a key whose value is put as null, so a
        // null phone or email is sent without that field.
        JSONObject data = new JSONObject();
        try {
            data.put("appid", appId);
            data.put("amount", amount);
            data.put("type", chargeType);
            data.put("operator", operator);
            data.put("shegeft", shegeft);
            data.put("option", option);
            data.put("phone", phoneNumber);
            data.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.makeRequest("POST", "/purchase", data, new NetworkCallback() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                String gateway;
                try {
                    // The gateway URL sits at data.gateway in the reply; a reply without it goes
                    // to onFailure with the JSON error code and text, so the user gets a toast
                    // instead of a crash.
                    gateway = response.getJSONObject(ApiClient.RESPONSE_FIELD_DATA).getString("gateway");
                } catch (JSONException e) {
                    onFailure(new Error(ApiClient.ERROR_JSON_EXCEPTION, ApiClient.getErrorMessage(ApiClient.ERROR_JSON_EXCEPTION)));
                    return;
                }
                // ChargeTest expects this URL to be the server's pay address followed by the order
                // number.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(gateway)));
            }

            @Override
            public void onFailure(Error error) {
                // The message is ApiClient's text for its error code or the server's own msg text.
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
