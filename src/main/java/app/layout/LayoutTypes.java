/*
 * Reads the layoutType query parameter of a URL and returns it when it is one of six recognised
 * codes. Empty, unparseable or non-hierarchical URLs, and any other parameter value, all yield
 * "0".
 */
package app.layout;

import android.net.Uri;
import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import util.UriUtils;

public final class LayoutTypes {

    public static String getLayoutType(String url) {
        // When the proxy call returns anything other than the PatchProxyResult.class marker, that
        // value is returned instead of running the method body.
        Object result = PatchProxy.applyOneRefs(url, null, LayoutTypes.class, "5");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }

        if (TextUtils.isEmpty(url)) {
            return "0";
        }

        Uri uri = UriUtils.parseUri(url);
        // Opaque URIs such as mailto:x have no query part to read, so they are treated like a
        // missing parameter.
        if (uri == null || !uri.isHierarchical()) {
            return "0";
        }
        String layoutType = UriUtils.getQueryParameter(uri, "layoutType");
        // Matching is exact, so for example layoutType=01 or layoutType=5 falls through to "0".
        if (!TextUtils.isEmpty(layoutType)) {
            if (TextUtils.equals(layoutType, "1")) {
                return "1";
            } else if (TextUtils.equals(layoutType, "2")) {
                return "2";
            } else if (TextUtils.equals(layoutType, "12")) {
                return "12";
            } else if (TextUtils.equals(layoutType, "3")) {
                return "3";
            }else if (TextUtils.equals(layoutType, "4")) {
                return "4";
            }else if (TextUtils.equals(layoutType, "11")) {
                return "11";
            }
        }

        // unknown or missing layout types fall back to "0"
        return "0";
    }
}
