package com.eidlink.idocr.sdk;

import android.nfc.NfcAdapter;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;
import com.eidlink.idocr.sdk.listener.OnEidInitListener;

/**
 * Stand-in for the eID NFC SDK's factory. A device without an NFC adapter fails the init with
 * code -1; otherwise the reader session is ready at once.
 */
public final class EidLinkSEFactory {
    private EidLinkSEFactory() {
    }

    public static EidLinkSE getEidLinkSE(EidlinkInitParams params, OnEidInitListener listener) {
        EidLinkSE se = new EidLinkSE();
        if (NfcAdapter.getDefaultAdapter(params.context) == null) {
            listener.onFailed(-1);
        } else {
            listener.onSuccess();
        }
        return se;
    }
}
