/*
 * Immutable value holding a code and the text for the user. The code is an ApiClient ERROR_
 * constant, an HTTP status such as 500, the server's numeric msg such as -50, or 0 when msg was
 * text. The name shadows java.lang.Error in files that import it.
 */
package com.solsario.charge.library.models;

/**
 * A failed request: ApiClient's error code (or an HTTP status) and the text shown to the user.
 */
public class Error {
    private int code;
    private String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
