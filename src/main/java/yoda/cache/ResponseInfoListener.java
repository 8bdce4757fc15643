/*
 * Callback contract receiving two nullable strings, an int, and a nullable list of WebView
 * response infos.
 */
package yoda.cache;

import com.kuaishou.webkit.extension.KsWebViewResponseInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface ResponseInfoListener {
    void onResponseInfos(@Nullable String str, @Nullable String str2, int i4, @Nullable List<KsWebViewResponseInfo> responseInfos);
}
