package qrresult;

import java.util.Map;

import params.ScanParam;
import qrhandler.BaseQrHandler;

/** One decoded QR text on its way through the handlers, with where it came from. */
public class QrScanResult {
    private String mQRCodeResult;
    private boolean mFromAlbum;
    private String mScanSource;
    private ScanParam mScanParams;
    private Map<String, ?> mQRCodeSubjects;
    private LogListener mLogListener;
    private boolean mConsumed;

    /** Told how each handler dealt with the text. */
    public interface LogListener {
        void onFailed(BaseQrHandler handler);

        void onResult(BaseQrHandler handler, boolean success);

        /** A handler took the text; its outcome follows through onResult or onFailed. */
        default void onHandled(BaseQrHandler handler) {
        }

        default void onFinished(BaseQrHandler handler, boolean success) {
            onResult(handler, success);
        }

        default void onResolved(BaseQrHandler handler, boolean success) {
            onResult(handler, success);
        }

        default void onResolveFailed(BaseQrHandler handler) {
            onFailed(handler);
        }
    }

    public String getQRCodeResult() {
        return mQRCodeResult;
    }

    public QrScanResult setQRCodeResult(String result) {
        mQRCodeResult = result;
        return this;
    }

    public boolean isFromAlbum() {
        return mFromAlbum;
    }

    public QrScanResult setFromAlbum(boolean fromAlbum) {
        mFromAlbum = fromAlbum;
        return this;
    }

    /** The page source of the scan page, as its caller set it. */
    public String getQRCodePageSource() {
        return mScanSource;
    }

    public QrScanResult setScanSource(String scanSource) {
        mScanSource = scanSource;
        return this;
    }

    public QrScanResult setScanParams(ScanParam scanParams) {
        mScanParams = scanParams;
        return this;
    }

    public Map<String, ?> getQRCodeSubjects() {
        return mQRCodeSubjects;
    }

    public QrScanResult setQRCodeSubjects(Map<String, ?> subjects) {
        mQRCodeSubjects = subjects;
        return this;
    }

    public LogListener getQRCodeLogListener() {
        return mLogListener;
    }

    public QrScanResult setQRCodeLogListener(LogListener listener) {
        mLogListener = listener;
        return this;
    }

    /** True once a handler has taken the text. */
    public boolean isConsumed() {
        return mConsumed;
    }

    public void setConsumed(boolean consumed) {
        mConsumed = consumed;
    }
}
