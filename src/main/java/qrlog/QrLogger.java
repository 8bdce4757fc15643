package qrlog;

import logging.Logger;

/** Diagnostic log of the QR plugin's steps. */
public final class QrLogger {
    private QrLogger() {
    }

    public static void log(String tag, String message) {
        Logger.log("QrCode." + tag, message);
    }
}
