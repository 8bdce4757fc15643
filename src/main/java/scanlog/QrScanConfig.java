package scanlog;

import app.qrcode.engine.ModelDownloader;

/** Where the scanner's detector finds its model: the directory the model files are fetched into. */
public final class QrScanConfig {

    private QrScanConfig() {
    }

    public static String getDetectConfig() {
        return ModelDownloader.modelFile.getParent();
    }
}
