/*
 * Runnable for a back or close action on the face-recognition page. It steps back in WebView
 * history when it can. Otherwise it releases the helper and finishes its activity, and if a bridge
 * is attached it reports failure -1 and closes the timing record.
 */
package facerecognition.bridge;

import com.kuaishou.webkit.WebView;
import com.kwai.middleware.facerecognition.FaceRecognitionWebHelper;

public final class BackOrCloseTask implements Runnable {

    public final FaceRecognitionWebHelper helper;

    public BackOrCloseTask(FaceRecognitionWebHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        FaceRecognitionWebHelper webHelper = this.helper;
        WebView webView = webHelper.webView;
        // A null WebView skips history and goes straight to closing.
        if (webView != null && webView.canGoBack()) {
            webHelper.webView.goBack();
            return;
        }
        webHelper.release();
        webHelper.activity.finish();
        FaceRecognitionBridge faceRecognitionBridge = webHelper.bridge;
        if (faceRecognitionBridge != null) {
            faceRecognitionBridge.onFailed(-1, null);
            webHelper.tracker.finishVerify(null, null, -1);
            FaceRecognitionLog.logDebug("onFailed, backOrClose");
        }
    }
}
