/*
 * Sends HTTP requests to the charge API and reports each outcome through CallbackExecuter to a
 * NetworkCallback. makeRequest checks the library context and the network on the caller's thread,
 * then builds and runs a GET or POST on a new thread. On that thread it turns a non-2xx status, an
 * error flag in the JSON body, or a parse or I/O failure into an Error. A successful body that
 * carries a token or usrid under data is saved through StorageUtils, and later requests read both
 * values back and pass them to SayanNetworkInterceptor. getErrorMessage maps error codes to
 * user-facing text.
 */
package com.solsario.charge.library;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.solsario.charge.library.interfaces.NetworkCallback;
import com.solsario.charge.library.models.Error;
import com.solsario.charge.library.utils.SayanUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

class ApiClient {
    private static final String TAG = "ApiClientDebug";
    static final String SHARJAPP_TOKEN = "SHARJAPP_token";
    static final String SHARJAPP_USER_ID = "SHARJAPP_userId";

    /**
     * Default base address, used unless the charge.api.base system property is set; the route is
     * appended to it directly.
     */
    private static final String API_BASE_ADDRESS = "https://charge-api.example/dev/api";

    /**
     * Library error codes are negative, so they never clash with HTTP statuses, which are also
     * passed as error codes when a response is not 2xx.
     */
    public static final int ERROR_JSON_EXCEPTION = -200;
    public static final int ERROR_BANK_ERROR = -55;
    public static final int ERROR_SERVER_ERROR = -54;
    public static final int ERROR_INAVLID_MARKET_CALLBACK = -53;
    public static final int ERROR_INVALID_MARKET = -52;
    public static final int ERROR_INVALID_PHONE_NUMBER = -51;
    public static final int ERROR_MLT_INVALID_PRICE = -50;
    public static final int ERROR_USER_LOGEDOUT = -6;
    public static final int ERROR_PURCHASE_UNSUCCESSFUL_RETURNED = -5;
    public static final int ERROR_UNAUTHORIZED_USER = -4;
    public static final int ERROR_UNSOFFICIENT_INFO = -3;
    public static final int ERROR_UNKNOWN = -2;
    public static final int ERROR_NETWORK_NOT_AVAILABLE = -1;

    public static final int ERROR_CREDENTIALS_INCORRECT = -10;
    public static final int ERROR_UNSOFFICIENT_CREDIT = -11;

    //data fields
    final static String RESPONSE_FIELD_ERROR_MESSAGE = "msg";
    final static String RESPONSE_FIELD_DIRECT_MESSAGE = "message";
    final static String RESPONSE_FIELD_DATA = "data";
    final static String RESPONSE_FIELD_ERROR = "error";
    final static String RESPONSE_FIELD_REQUEST_TYPE = "type";

    /**
     * Builds a query string from the top-level keys of data, encoding each value with Uri.encode
     * but leaving keys as they are. For {"a":1,"b":"x y"} it returns a=1&b=x%20y, in the order
     * keys() yields them. A null object, or one with no keys, gives an empty string.
     */
    private static String constructGetParams(JSONObject data){
        if (data != null) {
            List<String> dataList = new ArrayList<>();
            Iterator<String> iter = data.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                try {
                    dataList.add(key + "=" + Uri.encode(data.get(key).toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return TextUtils.join("&", dataList);
        } else {
            return "";
        }
    }

    /**
     * Returns at once, and the result arrives later through callback: onSuccess with the HTTP
     * status and parsed body, or onFailure with an Error. Throws on the caller's thread if
     * SayanCharge.initialize has not set the context.
     */
    static void makeRequest(final String method, final String route, final JSONObject data, final NetworkCallback callback){

        if (SayanCharge.appContext == null)
            throw new RuntimeException("applicationContext is null. You must call SayanCharge.initialize(Context, int) before using this library.");

        // Without a network the failure is sent before any thread starts, so no request is made
        // and storage is not touched.
        if (!SayanUtils.isNetworkAvailable(SayanCharge.appContext)){
            CallbackExecuter.sendOnFailure(callback, new Error(ERROR_NETWORK_NOT_AVAILABLE, getErrorMessage(ERROR_NETWORK_NOT_AVAILABLE)));
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {

                // A new client is built for each request, and only its connect timeout is set, to
                // fifteen seconds.
                final OkHttpClient client = new OkHttpClient();
                client.setConnectTimeout(15, TimeUnit.SECONDS);

                // Both values are empty strings until a response has stored them further down.
                String token = StorageUtils.getString(SHARJAPP_TOKEN, "");
                String userId = StorageUtils.getString(SHARJAPP_USER_ID, "");

                client.networkInterceptors().add(new SayanNetworkInterceptor(token, userId));

                String requestAddress = System.getProperty("charge.api.base", API_BASE_ADDRESS) + route;
                Log.i(TAG, requestAddress);
                Request request = null;

                if (method.equalsIgnoreCase("GET")){
                    String requestStr = constructGetParams(data);
                    // With no parameters the bare address is used, so no trailing question mark is
                    // added.
                    if (data == null || data.length() < 1) {
                        Log.i(TAG, requestAddress);
                        request = new Request.Builder().url(requestAddress).build();
                    } else {
                        requestAddress += "?" + requestStr;
                        Log.i(TAG, requestAddress);
                        request = new Request.Builder().url(requestAddress).build();
                    }
                } else if (method.equalsIgnoreCase("POST")) {
                    // The POST body is the JSON text of data, or an empty body when data is null.
                    RequestBody body = RequestBody.create(MediaType.parse("plain/text; charset=utf-8"), (data != null) ? data.toString() : "");
                    request = new Request.Builder().url(requestAddress).post(body).build();
                }

                try {
                    Response response = client.newCall(request).execute();
                    int status = response.code();
                    String responseStr = response.body().string();
                    // Any status outside 200 to 299 ends the request. For example, a 404 yields
                    // Error(404) with the default message from getErrorMessage, while a 304
                    // returns without calling either callback method.
                    if (status < 200 || status >= 300){
                        if (status != 304){
                            CallbackExecuter.sendOnFailure(callback, new Error(status, getErrorMessage(status)));
                        }
                        return;
                    }
                    JSONObject json = new JSONObject(responseStr);
                    // A body with "error": true is treated as a failure even when the status is
                    // 2xx.
                    if(json.has(RESPONSE_FIELD_ERROR) && json.getBoolean(RESPONSE_FIELD_ERROR)) {
                        int errorCode;
                        String errorMessage;
                        try {
                            // msg is read first as a number, such as -11, which selects a mapped
                            // message. If msg is not numeric, its text becomes the message with
                            // code 0, and if it is missing ERROR_UNKNOWN is reported.
                            errorCode = json.getInt(RESPONSE_FIELD_ERROR_MESSAGE);
                            errorMessage = getErrorMessage(errorCode);
                        } catch (JSONException e) {
                            try {
                                errorCode = 0;
                                errorMessage = json.getString(RESPONSE_FIELD_ERROR_MESSAGE);
                            } catch (JSONException e2) {
                                errorCode = ERROR_UNKNOWN;
                                errorMessage = getErrorMessage(ERROR_UNKNOWN);
                            }
                        }
                        CallbackExecuter.sendOnFailure(callback, new Error(errorCode, errorMessage));
                        return;
                    }

                    // The token and user id are stored before sendOnSuccess is called, so a
                    // request started from the callback already reads them. If data is not a JSON
                    // object, getJSONObject throws and the whole request fails with
                    // ERROR_JSON_EXCEPTION.
                    if (json.has(RESPONSE_FIELD_DATA)){
                        JSONObject data = json.getJSONObject(RESPONSE_FIELD_DATA);
                        if (data.has("token")){
                            StorageUtils.storeString(SHARJAPP_TOKEN, data.getString("token"));
                        }
                        if (data.has("usrid")){
                            StorageUtils.storeString(SHARJAPP_USER_ID, data.getString("usrid"));
                        }
                    }

                    CallbackExecuter.sendOnSuccess(callback, status, json);

                } catch (JSONException | IOException e) {
                    CallbackExecuter.sendOnFailure(callback, new Error(ERROR_JSON_EXCEPTION, getErrorMessage(ERROR_JSON_EXCEPTION)));
                }
            }
        }).start();

    }

    /**
     * Returns specific text for seven library codes. Any other code, HTTP statuses included, gets
     * the default text, which is the same text as ERROR_UNKNOWN's.
     */
    static String getErrorMessage(int code){
        switch (code){
            case ERROR_UNSOFFICIENT_INFO:
                return "اطلاعات به درستی وارد نشده است";
            case ERROR_UNKNOWN:
                return "خطایی در سیستم رخ داده است، از شما کاربر گرامی پوزش می طلبیم";
            case ERROR_UNAUTHORIZED_USER:
                return "کلمه عبور اشتباه است و یا در سیستم ثبت نام نکرده اید";
            case ERROR_PURCHASE_UNSUCCESSFUL_RETURNED:
                return "عملیات با موفقیت انجام نشد. مبلغ کسر شده به اعتبار شما افزوده شد.";
            case ERROR_MLT_INVALID_PRICE:
                return "مبلغ وارد شده صحیح نمی باشد";
            case ERROR_CREDENTIALS_INCORRECT:
                return "نام کاربری یا کلمه عبور اشتباه است";
            case ERROR_UNSOFFICIENT_CREDIT:
                return "عملیات بدلیل کافی نبودن اعتبار لغو شد";
            default:
                return "خطایی در سیستم رخ داده است، از شما کاربر گرامی پوزش می طلبیم";
        }
    }

}
