package com.velbeno.retrofit.model;

import response.ApiResponse;

/** A reply whose result code is not success, with the server's code and message. */
public class KwaiException extends Exception {
    public final ApiResponse<?> mResponse;
    public final int mErrorCode;
    public final String mErrorMessage;

    public KwaiException(ApiResponse<?> response) {
        super(response.errorMsg());
        mResponse = response;
        mErrorCode = response.code();
        mErrorMessage = response.errorMsg();
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
