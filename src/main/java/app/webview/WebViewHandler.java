/*
 * Declares the actions a page asks its container for: choosing files, a title button tap, closing
 * the page, and setting slide and pull-down behavior.
 */
package app.webview;

import android.net.Uri;

import com.kuaishou.webkit.ValueCallback;
import com.kwai.yoda.model.ButtonParams;

import webmodel.PullDownBehaviorParams;

/**
 * The container actions a page asks for.
 */
public interface WebViewHandler {
    /**
     * Takes two callbacks, one for an array of picked URIs and one for a single URI.
     */
    void openFileChooser(String acceptType, boolean showCamera, ValueCallback<Uri[]> filePathCallback, ValueCallback<Uri> oldFilePathCallback);

    void titleBarClicked(ButtonParams buttonParams);

    void closePage(String pageAction);

    void setSlideBehavior(String pageAction);

    void setPullDownBehavior(PullDownBehaviorParams parameters);
}
