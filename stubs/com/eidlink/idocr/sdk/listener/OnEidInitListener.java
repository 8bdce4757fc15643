package com.eidlink.idocr.sdk.listener;

/** Stand-in for the eID NFC SDK's init listener. */
public interface OnEidInitListener {
    void onSuccess();

    void onFailed(int code);
}
