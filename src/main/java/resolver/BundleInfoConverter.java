package resolver;

import java.io.File;

import bundle.BundleInfo;

/** Turns an installed offline bundle into the KRN bundle: its id, version and script file. */
public final class BundleInfoConverter {
    private BundleInfoConverter() {
    }

    public static KrnBundle convert(BundleInfo bundleInfo) {
        KrnBundle krnBundle = new KrnBundle(bundleInfo.bundleId, bundleInfo.versionCode, new File(bundleInfo.installDir, "resource.tex"));
        krnBundle.version = bundleInfo.versionName;
        krnBundle.taskId = bundleInfo.taskId;
        return krnBundle;
    }

    /** A bundle as KRN loads it. */
    public static final class KrnBundle {
        public final String bundleId;
        public final int versionCode;
        public final File bundleFile;
        public String version;
        public long taskId;

        public KrnBundle(String bundleId, int versionCode, File bundleFile) {
            this.bundleId = bundleId;
            this.versionCode = versionCode;
            this.bundleFile = bundleFile;
        }
    }
}
