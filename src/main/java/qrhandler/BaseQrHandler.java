package qrhandler;

import android.app.Activity;

import qrresult.QrScanResult;

/**
 * One way of acting on a scanned QR text. The rule registry asks the handlers in order of
 * priority, highest first; the first one that matches and handles the text ends the search.
 * Handlers state whether they match either through matches or through canHandle.
 */
public abstract class BaseQrHandler {

    public abstract String getName();

    public abstract int getPriority();

    public boolean matches(Activity activity, QrScanResult scanResult) {
        return canHandle(activity, scanResult);
    }

    public boolean canHandle(Activity activity, QrScanResult scanResult) {
        return false;
    }

    /** True when the text was acted on, so that no later handler sees it. */
    public abstract boolean handle(Activity activity, QrScanResult scanResult);

    public int getType() {
        return getLevel();
    }

    public int getLevel() {
        return 0;
    }
}
