/*
 * A failed call: the server's refusal with its error_code and error_msg, or (code -1) a call
 * that failed on the way, with that failure's message.
 */
package com.valvivio.video.mvp.net.exception;

import java.io.IOException;

public class ApiException extends IOException {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The failure as an ApiException. */
    public static ApiException of(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        return new ApiException(-1, e.getMessage());
    }
}
