package scanlog;

import logging.Logger;

/** Logs what the QR handlers did with a scanned text, by where the text came from. */
public final class QrScanLogger {
    private static final String TAG = "QrScan";

    private QrScanLogger() {
    }

    /** A text decoded from an album picture; handlerType tells which handler took it. */
    public static void logAlbumScan(int handlerType, String text) {
        Logger.log(TAG, "album type=" + handlerType + " text=" + text);
    }

    /** A text decoded from the camera; handlerType tells which handler took it. */
    public static void logCameraScan(int handlerType, String text) {
        Logger.log(TAG, "camera type=" + handlerType + " text=" + text);
    }
}
