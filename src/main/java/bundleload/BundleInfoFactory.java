/*
 * Builds the instance's bundle info from an installed bundle's id and version code alone.
 */
package bundleload;

import com.kuaishou.krn.instance.KrnReactInstance;

import installed.BundleInfo;

/** The instance-side form of an installed bundle. */
public final class BundleInfoFactory {
    private BundleInfoFactory() {
    }

    public static KrnReactInstance.BundleInfo create(BundleInfo installed) {
        return new KrnReactInstance.BundleInfo(installed.bundleId, installed.versionCode);
    }
}
