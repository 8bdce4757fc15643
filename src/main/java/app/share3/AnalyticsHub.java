package app.share3;

import app.tk.TkManagerFactory;
import core.ImageProcessor;
import kotlin.Pair;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;

import env.AppEnvironment;
import logging.Logger2;
import model.Panel;
import model.ShareImageRequest;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The share library's process-wide state: the application context and the share picture settings. */
public final class AnalyticsHub {
    public static final AnalyticsHub INSTANCE = new AnalyticsHub();

    /**
     * How long a share may spend on its picture in all, in ms (share/bitmap/IBitmapHandler waits
     * what is left of it): the 5000 of the code's own example.
     */
    public static long totalTimeMs = 5000;

    /** Whether a picture with transparency is shared as PNG (else every picture is JPEG). */
    public static boolean pngEnabled;

    /** Whether a poster that fails to draw is told to the user by a toast. */
    public static boolean errorToastEnabled;

    private final ImageLoader imageLoader = new ImageLoader();

    private final QrGenerator qrGenerator = new ZxingQrGenerator();
    /** Set once the share library's start-up task has been started. */
    public static volatile boolean initialized;

    /** The app's product and platform names and application, and what supplies its identity and tokens. */
    public static String kpf;
    public static String kpn;
    public static Application application;
    public static AppInfoSource clientParam;
    public static TokenSource userInfo;

    /** How share pictures are loaded and processed, and what draws their QR codes. */
    public static ImageProcessor imageProcessor;
    public static QrCodeSource qrCodeEncoder;

    private boolean testChannel;

    public boolean isTestChannel() {
        return testChannel;
    }

    public void setTestChannel(boolean testChannel) {
        this.testChannel = testChannel;
    }

    private AnalyticsHub() {
    }

    /** The scenes whose share panel is open; a scene leaves when its panel is cleared. */
    private final Set<String> scenes = new HashSet<>();

    /** Share outcomes recorded by the streams' trackers and not yet reported. */
    private final List<String> pendingRecords = new ArrayList<>();

    public Set<String> getScenes() {
        return scenes;
    }

    public TrackerSettings defaultTrackerSettings() {
        return new TrackerSettings();
    }

    /** Keeps one share outcome (OK or ERR) of a panel item until the next report. */
    public synchronized void record(ShareConfiguration conf, Panel.OperationInfo panel, String result, Throwable error) {
        pendingRecords.add(result + " scene=" + conf.getScene() + " item=" + panel.mId
                + (error == null ? "" : " error=" + error));
    }

    /** Logs the outcomes recorded since the last report, then forgets them. */
    public synchronized void report() {
        for (String record : pendingRecords) {
            Logger2.log("ShareReport", record);
        }
        pendingRecords.clear();
    }

    /** The app's identity as the share library reports it. */
    public interface AppInfoSource {
        String getAppInfo();

        String getAppVersion();

        String getDeviceId();

        String getGlobalId();

        String getSessionId();

        String getUserId();
    }

    /** The current user's tokens, each as a (name, value) pair for the share library's requests. */
    public interface TokenSource {
        Pair<String, String> getApiServiceToken();

        Pair<String, String> getToken2();
    }

    /** Draws the QR codes of share pictures. */
    public interface QrCodeSource {
        Bitmap encodeQrCode(String content, int qrCodeSize, int marginPixel, int errorCorrectionLevel);

        TkManagerFactory getQrDecoder();
    }

    public Context getContext() {
        return AppEnvironment.appContext;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public QrGenerator getQrGenerator() {
        return qrGenerator;
    }

    public boolean isErrorToastEnabled() {
        return errorToastEnabled;
    }

    /** Draws a QR code of the given content, size x size pixels. */
    public interface QrGenerator {
        Bitmap generate(String content, int size, int margin, String correctionLevel);
    }

    /**
     * Encodes with ZXing: black modules on white, at the correction level named (L, M, Q or H; M
     * when none or another is given).
     */
    public static final class ZxingQrGenerator implements QrGenerator {
        @Override
        public Bitmap generate(String content, int size, int margin, String correctionLevel) {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, margin);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            ErrorCorrectionLevel level = ErrorCorrectionLevel.M;
            for (ErrorCorrectionLevel each : ErrorCorrectionLevel.values()) {
                if (each.name().equals(correctionLevel)) {
                    level = each;
                }
            }
            hints.put(EncodeHintType.ERROR_CORRECTION, level);
            try {
                BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
                int[] pixels = new int[size * size];
                for (int y = 0; y < size; y++) {
                    for (int x = 0; x < size; x++) {
                        pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
            } catch (WriterException e) {
                return null;
            }
        }
    }

    /** Downloads a share picture: the urls are tried in order, and the first that decodes wins. */
    public static final class ImageLoader {
        private final OkHttpClient client = new OkHttpClient();

        public Bitmap load(ShareImageRequest request) {
            for (String url : request.urls) {
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        if (bitmap != null) {
                            return bitmap;
                        }
                    }
                } catch (Exception e) {
                    // This url did not load; the next one is tried.
                }
            }
            return null;
        }
    }
}
