package krnbundle;

import android.net.Uri;

/** Finds the bundle id in a KRN bundle URL ("...?bundleId=x"); a plain id is returned as is. */
public final class BundleIdResolver {
    public static final BundleIdResolver INSTANCE = new BundleIdResolver();

    private BundleIdResolver() {
    }

    public String resolve(String bundleUrl) {
        if (bundleUrl == null || !bundleUrl.contains("?")) {
            return bundleUrl;
        }
        String bundleId = Uri.parse(bundleUrl).getQueryParameter("bundleId");
        return bundleId != null ? bundleId : bundleUrl;
    }
}
