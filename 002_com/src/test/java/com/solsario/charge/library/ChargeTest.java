/*
 * Runs the charge library against a local ChargeApiServer in Robolectric, both end to end from
 * MainRightell's direct-charge tab and directly through SayanCharge and ApiClient. setUp points
 * ApiClient at the server through the charge.api.base system property and creates MainActivity so
 * SayanCharge is initialized. It also clears the stored token and user id so each test starts
 * without them. Requests run on threads of their own and their callbacks are posted to the main
 * looper, so finish waits for new threads and then idles the looper before anything is checked.
 * apiClientErrorPaths swaps in a bare HttpServer to script the status and body.
 */
package com.solsario.charge.library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import chargeapi.ChargeApiServer;
import com.solsario.charge.library.interfaces.NetworkCallback;
import com.solsario.charge.library.models.Error;
import com.sun.net.httpserver.HttpServer;
import com.welvarix.qabz.plus.MainActivity;
import com.welvarix.qabz.plus.MainRightell;
import com.welvarix.qabz.plus.R;
import com.welvarix.qabz.plus.RightellFragmentA;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChargeTest {

    private ChargeApiServer server;
    /**
     * Gateway prefix: the base address with "/api" replaced by "/pay/"; a fresh server numbers
     * orders from 1, so the first purchase opens pay + "1".
     */
    private String pay;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port for each test.
        server = ChargeApiServer.start(0);
        System.setProperty("charge.api.base", server.baseAddress());
        pay = server.baseAddress().replace("/api", "/pay/");
        // the launcher initializes the library
        Robolectric.buildActivity(MainActivity.class).setup();
        // With both keys gone, the first purchase goes without token and user id, so the server
        // issues new ones, which the token test then reads.
        StorageUtils.remove(ApiClient.SHARJAPP_TOKEN);
        StorageUtils.remove(ApiClient.SHARJAPP_USER_ID);
    }

    @After
    public void tearDown() {
        // Clearing the property keeps this server's address from leaking into tests that do not
        // run setUp.
        server.stop();
        System.clearProperty("charge.api.base");
    }

    /** Runs the action, then waits for the request threads it started and the main-thread delivery. */
    private static void finish(Runnable action) throws InterruptedException {
        // Snapshot of live threads; every non-daemon thread that appears while the action runs is
        // taken as one of its requests and joined for up to 10 s.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        action.run();
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (!before.contains(thread) && !thread.isDaemon())
                thread.join(10000);
        // Runs the callbacks that CallbackExecuter posted from those threads.
        ShadowLooper.idleMainLooper();
    }

    /** Types the number on Rightell's direct charge tab and taps its first amount. */
    private Activity buyOnRightell(String number) throws InterruptedException {
        MainRightell activity = Robolectric.buildActivity(MainRightell.class).setup().get();
        // Stays null if no RightellFragmentA is attached, and the lookup after the loop then
        // throws.
        Fragment direct = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment instanceof RightellFragmentA)
                direct = fragment;
        ((EditText) direct.getView().findViewById(R.id.edt_i_direct)).setText(number);
        // txt_i_1 is the first amount on the tab.
        final android.view.View buy = direct.getView().findViewById(R.id.txt_i_1);
        // The click runs inside finish so the request thread it starts is awaited.
        finish(buy::performClick);
        return activity;
    }

    private void purchase(final Activity activity) throws InterruptedException {
        // Amount 20000, type 2, operator 3, shegeft false and option 100, with the phone and
        // email.
        finish(() -> SayanCharge.purchase(activity, 20000, 2, 3, false, 100, "09221234567", "sample@email.com"));
    }

    @Test
    public void validPurchaseFromChargeScreenOpensTheOrdersGateway() throws Exception {
        Activity activity = buyOnRightell("09221234567");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(pay + "1", browser.getDataString());
    }

    @Test
    public void serverErrorReachesTheUserAsApiClientsText() throws Exception {
        // passes the screen's check (11 characters, "092"), not the server's (digits only)
        Activity activity = buyOnRightell("0922123456x");
        // The server rejects the non-digit number, and the toast shows ApiClient's own text for
        // the invalid-phone code rather than the server's message.
        assertEquals(ApiClient.getErrorMessage(ApiClient.ERROR_INVALID_PHONE_NUMBER), ShadowToast.getTextOfLatestToast());
        // A failed order opens no gateway.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noNetworkFailsAtOnceWithoutARequest() throws Exception {
        Activity activity = Robolectric.buildActivity(MainRightell.class).setup().get();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored later in the test.
        android.net.NetworkInfo connected = manager.getActiveNetworkInfo();
        // A null active network makes SayanUtils report none; the failure is read right after the
        // call with no wait, so it is delivered on the calling main thread at once.
        shadowOf(manager).setActiveNetworkInfo(null);
        final List<Error> failures = new ArrayList<>();
        ApiClient.makeRequest("POST", "/purchase", new JSONObject(), new Recorder(new ArrayList<>(), failures));
        assertEquals(ApiClient.ERROR_NETWORK_NOT_AVAILABLE, failures.get(0).getCode());
        // The purchase fails the same way without finish, leaving the no-network text as the
        // latest toast.
        SayanCharge.purchase(activity, 20000, 2, 3, false, 100, "09221234567", "sample@email.com");
        assertEquals(ApiClient.getErrorMessage(ApiClient.ERROR_NETWORK_NOT_AVAILABLE), ShadowToast.getTextOfLatestToast());

        // back online, the next order is the server's first one
        shadowOf(manager).setActiveNetworkInfo(connected);
        // None of the earlier attempts reached the server, so this order is still number 1.
        purchase(activity);
        assertEquals(pay + "1", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void tokenAndUserIdOfOneAnswerGoWithTheNextRequest() throws Exception {
        Activity activity = Robolectric.buildActivity(MainRightell.class).setup().get();
        purchase(activity);
        assertEquals(pay + "1", shadowOf(activity).getNextStartedActivity().getDataString());
        // Read with an empty default; both being non-empty shows the first reply stored them.
        String token = StorageUtils.getString(ApiClient.SHARJAPP_TOKEN, "");
        String userId = StorageUtils.getString(ApiClient.SHARJAPP_USER_ID, "");
        assertFalse(token.isEmpty() || userId.isEmpty());

        purchase(activity);
        // The second order is number 2 and the stored pair stays the same.
        assertEquals(pay + "2", shadowOf(activity).getNextStartedActivity().getDataString());
        // a caller that sent no token (or a wrong one) would have been given new ones
        assertEquals(token, StorageUtils.getString(ApiClient.SHARJAPP_TOKEN, ""));
        assertEquals(userId, StorageUtils.getString(ApiClient.SHARJAPP_USER_ID, ""));
    }

    @Test
    public void apiClientErrorPaths() throws Exception {
        // reply[0] holds the status as an Integer and reply[1] the body as a String, read by the
        // handler on the server's thread at each exchange.
        final Object[] reply = new Object[2];
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            byte[] body = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
            int status = (Integer) reply[0];
            // Length -1 tells HttpServer there is no body, used for 304; other statuses send the
            // byte length of the UTF-8 body, which differs from the character count for non-ASCII
            // text.
            exchange.sendResponseHeaders(status, status == 304 ? -1 : body.length);
            if (status != 304)
                exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        // Overrides the address set in setUp; tearDown clears the property afterwards.
        System.setProperty("charge.api.base", "http://127.0.0.1:" + http.getAddress().getPort());
        try {
            // HTTP 500: the failure code is the status itself, with ApiClient's unknown-error
            // text.
            assertOutcome(500, "", 500, ApiClient.getErrorMessage(ApiClient.ERROR_UNKNOWN), reply);
            // A 304 ends with neither callback.
            assertOutcome(304, "", null, null, reply);
            // A body that is not JSON gives the JSON error code and its text.
            assertOutcome(200, "<html>", ApiClient.ERROR_JSON_EXCEPTION, ApiClient.getErrorMessage(ApiClient.ERROR_JSON_EXCEPTION), reply);
            // error true with a numeric msg: msg becomes the code, and the text is the message
            // ApiClient holds for that code.
            assertOutcome(200, "{\"error\":true,\"msg\":-50}", -50, "مبلغ وارد شده صحیح نمی باشد", reply);
            // error true with a text msg: the code is 0 and the text is shown as sent.
            assertOutcome(200, "{\"error\":true,\"msg\":\"سرویس موقتا در دسترس نیست\"}", 0, "سرویس موقتا در دسترس نیست", reply);
        } finally {
            http.stop(0);
        }
    }

    /** One request answered with the status and body: the only callback is a failure with the code and text, or none. */
    private static void assertOutcome(int status, String body, Integer code, String message, Object[] reply) throws Exception {
        // Set before the request, since the handler reads both values on each exchange.
        reply[0] = status;
        reply[1] = body;
        final List<JSONObject> successes = new ArrayList<>();
        final List<Error> failures = new ArrayList<>();
        // A GET with no body; finish waits for the request thread and the main-thread delivery.
        finish(() -> ApiClient.makeRequest("GET", "/x", null, new Recorder(successes, failures)));
        // The body is the assertion message, so a failing case names itself.
        assertEquals(body, 0, successes.size());
        assertEquals(body, code == null ? 0 : 1, failures.size());
        if (code != null) {
            assertEquals(body, (int) code, failures.get(0).getCode());
            assertEquals(body, message, failures.get(0).getMessage());
        }
    }

    /**
     * Collects each callback into the caller's lists; additions happen on the main thread when
     * finish idles the looper.
     */
    private static class Recorder implements NetworkCallback {
        final List<JSONObject> successes;
        final List<Error> failures;

        Recorder(List<JSONObject> successes, List<Error> failures) {
            this.successes = successes;
            this.failures = failures;
        }

        @Override
        public void onSuccess(int statusCode, JSONObject response) {
            successes.add(response);
        }

        @Override
        public void onFailure(Error error) {
            failures.add(error);
        }
    }
}
