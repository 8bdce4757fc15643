/*
 * Runnable that evaluates a stored script in a stored WebView, passing no result callback, so any
 * result is discarded.
 */
package facerecognition.bridge;

import com.kuaishou.webkit.WebView;

public final class JsEvaluateTask implements Runnable {

    public final WebView webView;
    public final String script;

    public JsEvaluateTask(WebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final void run() {
        WebView webView = this.webView;
        String script = this.script;
        webView.evaluateJavascript(script, null);
    }
}
