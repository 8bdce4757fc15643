package bb1;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Checks the resource URIs that an IM upload hands back ("ks://" plus the resource id).
 */
public final class UriChecker {

    private UriChecker() {
    }

    /** True for a "ks" URI with a non-empty resource part, e.g. "ks://abc123". */
    public static boolean isValid(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        Uri parsed = Uri.parse(uri);
        return "ks".equals(parsed.getScheme()) && !TextUtils.isEmpty(parsed.getHost());
    }
}
