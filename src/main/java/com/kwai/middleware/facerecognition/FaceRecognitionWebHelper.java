package com.kwai.middleware.facerecognition;

import android.app.Activity;

import com.kuaishou.webkit.WebView;

import face.verify.VerifyTimingTracker;

import facerecognition.bridge.BackOrCloseTask;
import facerecognition.bridge.FaceRecognitionBridge;

/**
 * The verification page's web part: its WebView, the activity that shows it, the bridge and the
 * timing tracker. Back handling runs as a BackOrCloseTask on the activity's UI thread.
 */
public class FaceRecognitionWebHelper {

    public WebView webView;
    public final Activity activity;
    public final FaceRecognitionBridge bridge;
    public final VerifyTimingTracker tracker;

    public FaceRecognitionWebHelper(Activity activity, WebView webView, FaceRecognitionBridge bridge,
                                    VerifyTimingTracker tracker) {
        this.activity = activity;
        this.webView = webView;
        this.bridge = bridge;
        this.tracker = tracker;
    }

    public void backOrClose() {
        activity.runOnUiThread(new BackOrCloseTask(this));
    }

    public void release() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
