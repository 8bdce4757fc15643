package com.velbeno.retrofit.model;

import java.io.IOException;

import okhttp3.Request;

/** A call that failed below the reply (connection, I/O), with the request that was sent. */
public class RetrofitException extends IOException {
    public final Exception mCause;
    public final Request mRequest;

    public RetrofitException(Exception cause, Request request) {
        super(cause);
        mCause = cause;
        mRequest = request;
    }
}
