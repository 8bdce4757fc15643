package scanlog;

import androidx.fragment.app.Fragment;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;

import app.util3.JsonObjectBuilder;
import logging.AccountLogger;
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

    /** The UI Event of the scan pages: one element shown or tapped, or a scan session ended. */
    private static void logEvent(String action, Fragment page, String element) {
        AccountLogger.logEvent("QRCODE_SCAN_UI_EVENT", JsonObjectBuilder.create()
                .put("action", action)
                .put("page", page == null ? null : page.getClass().getSimpleName())
                .put("element", element)
                .build());
    }

    /** A tap on an element, by its action id. */
    public static void logClick(int elementAction, String params) {
        AccountLogger.logEvent("QRCODE_SCAN_UI_EVENT", JsonObjectBuilder.create()
                .put("action", "CLICK").put("element_action", elementAction).put("params", params).build());
    }

    public static void logClick(Fragment page, String element) {
        logEvent("CLICK", page, element);
    }

    public static void logShow(Fragment page, String element) {
        logEvent("SHOW", page, element);
    }

    /** The album picker closed on a scan page. */
    public static void logAlbumResult(Fragment page) {
        logEvent("ALBUM_RESULT", page, "ALBUM");
    }

    /** The outcome of one scan session: what was decoded, from where, and what ended it. */
    public static void logScanResult(Fragment page, String sessionId, String payload, DecodeRet result,
            String source, int action, String scene) {
        AccountLogger.logEvent("QRCODE_SCAN_DECODE_EVENT", JsonObjectBuilder.create()
                .put("page", page == null ? null : page.getClass().getSimpleName())
                .put("session_id", sessionId)
                .put("payload", payload)
                .put("status", result == null ? null : result.getDecodeStatus())
                .put("text", result == null ? null : result.getUrl())
                .put("source", source)
                .put("action", action)
                .put("scene", scene)
                .build());
    }
}
