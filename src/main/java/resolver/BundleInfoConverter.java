package resolver;

import java.io.File;

import bundle.BundleInfo;

/** Turns an installed offline bundle into the KRN bundle: its id, version and script file. */
public final class BundleInfoConverter {
    private BundleInfoConverter() {
    }

    public static KrnBundle convert(BundleInfo bundleInfo) {
        return new KrnBundle(bundleInfo.bundleId, bundleInfo.versionCode, new File(bundleInfo.installDir, "resource.tex"));
    }

    /** A bundle as KRN loads it. */
    public static final class KrnBundle {
        public final String bundleId;
        public final int versionCode;
        public final File bundleFile;

        public KrnBundle(String bundleId, int versionCode, File bundleFile) {
            this.bundleId = bundleId;
            this.versionCode = versionCode;
            this.bundleFile = bundleFile;
        }
    }
}
