/*
 * Implemented by callers of ApiClient, with both methods delivered on the main thread through
 * CallbackExecuter. A request may also end with neither method called, as a 304 reply does in
 * ChargeTest.
 */
package com.solsario.charge.library.interfaces;

import com.solsario.charge.library.models.Error;

import org.json.JSONObject;

/**
 * Receives the outcome of one ApiClient request, on the main thread.
 */
public interface NetworkCallback {

    void onSuccess(int statusCode, JSONObject response);

    void onFailure(Error error);
}
