/*
 * Shared runnable that fetches the scanner's model files not yet on disk. It checks four files, a
 * prototxt and a caffemodel for each of detect and sr, in the directory that holds
 * ModelDownloader.modelFile. It starts a download for each missing file and leaves files already
 * present alone.
 */
package app.qrcode.scan;

import app.io.FileUtils;
import app.qrcode.engine.ModelDownloader;
import com.kwai.robust.PatchProxy;

import java.io.File;

public final class ModelPrefetchTask implements Runnable {
    /**
     * One shared instance is enough because run keeps no state of its own; QRCodeScanInitPresenter
     * posts it with a one-second delay.
     */
    public static final ModelPrefetchTask INSTANCE = new ModelPrefetchTask();

    @Override
    public final void run() {
        ModelDownloader downloader = ModelDownloader.INSTANCE;
        // 本地缺少的模型文件逐个下载
        if (!PatchProxy.applyVoid(downloader, ModelDownloader.class, "1")) {
            File modelFile = ModelDownloader.modelFile;
            if (!FileUtils.exists(modelFile.getParent() + "/sr.prototxt")) {
                downloader.download("https://cdn.example/assets/qrscan/sr.prototxt", "sr.prototxt");
            }
            if (!FileUtils.exists(modelFile.getParent() + "/detect.caffemodel")) {
                downloader.download("https://cdn.example/assets/qrscan/detect.caffemodel", "detect.caffemodel");
            }
            if (!FileUtils.exists(modelFile.getParent() + "/detect.prototxt")) {
                downloader.download("https://cdn.example/assets/qrscan/detect.prototxt", "detect.prototxt");
            }
            if (!FileUtils.exists(modelFile.getParent() + "/sr.caffemodel")) {
                downloader.download("https://cdn.example/assets/qrscan/sr.caffemodel", "sr.caffemodel");
            }
        }
    }
}
