package screencapture;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;

import java.io.File;

/**
 * Captures KRN pages into files under the React context's cache ("krn_capture"), and cleans them.
 */
public final class ScreenCaptureToolbox {
    public static final ScreenCaptureToolbox INSTANCE = new ScreenCaptureToolbox();

    public ReactContext context;

    private ScreenCaptureToolbox() {
    }

    public void attachContext(ReactContext reactContext) {
        this.context = reactContext;
    }

    /** The folder that captures go to; null before a context is attached. */
    public File captureDir() {
        return context == null ? null : new File(context.getCacheDir(), "krn_capture");
    }

    /** One capture of a page's root view, by date and text. */
    public static class CaptureTask implements Runnable {
        public final UIManagerModule uiManager;
        public final int rootTag;
        public final String pageIdentify;
        public final int date;
        public final String textContent;
        public final int maxHeight;
        public final int viewDepth;
        public final int quality;

        public CaptureTask(UIManagerModule uiManager, int rootTag, String pageIdentify, int date, String textContent,
                int maxHeight, int viewDepth, int quality) {
            this.uiManager = uiManager;
            this.rootTag = rootTag;
            this.pageIdentify = pageIdentify;
            this.date = date;
            this.textContent = textContent;
            this.maxHeight = maxHeight;
            this.viewDepth = viewDepth;
            this.quality = quality;
        }

        @Override
        public void run() {
            // The JS engine is a stand-in: its view tree cannot be drawn, so nothing is written.
        }
    }
}
