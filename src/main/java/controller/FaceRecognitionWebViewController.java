/*
 * Builds the web side of a face verification screen. The activity it is given must be a
 * YodaWebViewActivity, because onCreate casts it to lay out the screen. The launch model, status
 * bar manager and web view are all set in onCreate, so their getters return null until it has run.
 * The bridge factory is only stored; nothing in this class uses it.
 */
package controller;

import android.app.Activity;

import com.kwai.middleware.facerecognition.FaceRecognitionActivity;
import com.kwai.middleware.facerecognition.FaceRecognitionFileChooser;
import com.kwai.middleware.facerecognition.FaceRecognitionWebHelper;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.v2.StatusBarManager;
import com.kwai.yoda.v2.TitleBarManager;
import com.kwai.yoda.v2.YodaWebViewActivity;
import com.kwai.yoda.v2.YodaWebViewController;

import face.verify.BridgeFactory;
import face.verify.VerifyTimingTracker;
import facerecognition.bridge.FaceRecognitionBridge;

/**
 * The verification screen's web part (a FaceRecognitionWebHelper): onCreate reads the launch model
 * the screen was started with ("model"), makes its web view on that page with the screen's file
 * chooser, and its bar managers, and has the screen laid out around it.
 */
public class FaceRecognitionWebViewController extends FaceRecognitionWebHelper implements YodaWebViewController {
    public final BridgeFactory bridgeFactory;
    private LaunchModel launchModel;
    private StatusBarManager statusBarManager;
    /**
     * Made when the object is, unlike the status bar manager, which takes the activity and waits
     * for onCreate.
     */
    private final TitleBarManager titleBarManager = new TitleBarManager();

    public FaceRecognitionWebViewController(Activity activity, BridgeFactory bridgeFactory,
            FaceRecognitionBridge bridge, VerifyTimingTracker tracker) {
        // No web view is given here; onCreate makes one and assigns it to webView.
        super(activity, null, bridge, tracker);
        this.bridgeFactory = bridgeFactory;
    }

    @Override
    public void onCreate() {
        // Null when the screen was started without a "model" extra, and then no page is loaded.
        launchModel = (LaunchModel) activity.getIntent().getSerializableExtra("model");
        statusBarManager = new StatusBarManager(activity);
        YodaBaseWebView yodaWebView = new YodaBaseWebView(activity);
        // Only a FaceRecognitionActivity gets the file chooser, which is set both as the view's
        // chrome client and on the activity.
        if (activity instanceof FaceRecognitionActivity) {
            FaceRecognitionFileChooser fileChooser = new FaceRecognitionFileChooser((FaceRecognitionActivity) activity);
            yodaWebView.setWebChromeClient(fileChooser);
            ((FaceRecognitionActivity) activity).setFileChooser(fileChooser);
        }
        if (launchModel != null) {
            yodaWebView.loadUrl(launchModel);
        }
        webView = yodaWebView;
        ((YodaWebViewActivity) activity).setUpLayout();
    }

    @Override
    public LaunchModel getLaunchModel() {
        return launchModel;
    }

    @Override
    public YodaBaseWebView getWebView() {
        // Casts the stored view back; it is null before onCreate.
        return (YodaBaseWebView) webView;
    }

    @Override
    public StatusBarManager getStatusBarManager() {
        return statusBarManager;
    }

    @Override
    public TitleBarManager getTitleBarManager() {
        return titleBarManager;
    }
}
