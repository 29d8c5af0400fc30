/*
 * Adds the stored token and user id to every outgoing okhttp request. Both values are fixed at
 * construction, so once they change a new interceptor has to be built. header() replaces any value
 * already set under the same name instead of adding a second one.
 */
package com.solsario.charge.library;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * okhttp network interceptor that sends the stored token and user id as headers of each request.
 */
class SayanNetworkInterceptor implements Interceptor {

    static final String HEADER_TOKEN = "token";
    static final String HEADER_USER_ID = "usrid";

    private final String token;
    private final String userId;

    SayanNetworkInterceptor(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header(HEADER_TOKEN, token)
                .header(HEADER_USER_ID, userId)
                .build();
        return chain.proceed(request);
    }
}
