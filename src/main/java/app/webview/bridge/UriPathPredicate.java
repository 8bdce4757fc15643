/*
 * Filters Yoda entry items against a fixed URI's path, for use as an RxJava predicate.
 */
package app.webview.bridge;

import android.net.Uri;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.webview.WebViewConfigs;

import app.util3.MerchantYodaConstants;

import util.StringUtils;

public final class UriPathPredicate implements io.reactivex.functions.Predicate {
    public final Uri uri;

    public UriPathPredicate(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final boolean test(Object obj) {
        Uri uri = this.uri;
        String entryPath = ((MerchantYodaConstants.YodaEntryItem) obj).mPath;
        // A non-sentinel hook result decides the match directly.
        Object patchResult = PatchProxy.applyTwoRefs(uri, entryPath, null, WebViewConfigs.class, "2");
        boolean matches;
        if (patchResult != PatchProxyResult.class) {
            matches = ((Boolean) patchResult).booleanValue();
        } else if (entryPath == null) {
            matches = false;
        } else if (StringUtils.isEmpty(entryPath)) {
            matches = StringUtils.isEmpty(uri.getPath());
        } else {
            // "*" matches any path. Otherwise the match is a prefix test: "/shop" matches
            // "/shop/item". A null URI path becomes "" and so never matches a non-empty prefix.
            matches = "*".equals(entryPath) || StringUtils.nullToEmpty(uri.getPath()).startsWith(entryPath);
        }
        // Passes only entries whose path does not match the URI's path.
        return !matches;
    }
}
