package webview;

import android.content.Context;

import com.kuaishou.webkit.WebView;

/** A web view that remembers it was destroyed, so late callbacks can tell. */
public class WebViewWrapper extends WebView {
    public boolean destroyed;

    public WebViewWrapper(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }
}
