package com.eidlink.idocr.sdk;

import com.eidlink.idocr.sdk.listener.OnGetEidLogListener;

/** Stand-in for the eID NFC SDK's card reader session (device): it keeps its settings and log listener. */
public class EidLinkSE {
    public boolean httpReadTravel = true;
    public OnGetEidLogListener logListener;

    public void enableHttpReadTravel(boolean enable) {
        httpReadTravel = enable;
    }

    public void getEidLog(OnGetEidLogListener listener) {
        logListener = listener;
    }
}
