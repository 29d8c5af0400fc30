/*
 * Runs NetworkCallback methods on the main thread for ApiClient. Both senders wrap the call in a
 * Runnable and pass it to runOnMainThread, which runs it inline when the current looper is the
 * main one and otherwise posts it. Delivery from a worker thread is therefore asynchronous and
 * follows the main queue's order.
 */
package com.solsario.charge.library;

import android.os.Handler;
import android.os.Looper;

import com.solsario.charge.library.interfaces.NetworkCallback;
import com.solsario.charge.library.models.Error;

import org.json.JSONObject;

/**
 * Hands ApiClient's outcomes to the callback on the main thread: at once when already on it,
 * otherwise posted to the main looper.
 */
class CallbackExecuter {

    static void sendOnSuccess(final NetworkCallback callback, final int statusCode, final JSONObject response) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(statusCode, response);
            }
        });
    }

    static void sendOnFailure(final NetworkCallback callback, final Error error) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error);
            }
        });
    }

    private static void runOnMainThread(Runnable runnable) {
        // Looper.myLooper is null on a thread with no looper, which compares unequal and takes the
        // post branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // Every post lands on the one main queue, so callbacks posted from the same thread run
            // in the order they were sent.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
