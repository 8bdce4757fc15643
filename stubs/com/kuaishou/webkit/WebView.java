// Stands in for the web core's com.kuaishou.webkit.WebView (not served): the platform WebView.
package com.kuaishou.webkit;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
