package nfc;

import com.eidlink.idocr.sdk.EidLinkSE;

import face.verify.ResultConsumer;

/**
 * The NFC identity-card read of a page: one reader session at a time, the time the last read
 * started, and the page listener that hears when a read starts.
 */
public class NFCVerifyChecker {
    private static final NFCVerifyChecker INSTANCE = new NFCVerifyChecker();

    public static ResultConsumer sOnNFCStartListener;
    public static long sStartTime;

    public EidLinkSE eidLinkSE;

    public static NFCVerifyChecker getInstance() {
        return INSTANCE;
    }
}
