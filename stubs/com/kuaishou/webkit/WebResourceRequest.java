// Stands in for the vendor web core's resource request: what a WebView asks for (url, headers, frame, method).
package com.kuaishou.webkit;

import android.net.Uri;

import java.util.Map;

public interface WebResourceRequest {
    Uri getUrl();

    Map<String, String> getRequestHeaders();

    boolean isForMainFrame();

    String getMethod();
}
