package com.eidlink.idocr.sdk.listener;

/** Stand-in for the eID NFC SDK's log listener. */
public interface OnGetEidLogListener {
    void onGetLog(String log);
}
