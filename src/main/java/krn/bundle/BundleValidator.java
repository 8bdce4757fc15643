/*
 * Bundle config that judges a bundle valid from its resource file and reads each bundle's minimum
 * version from experiment config.
 */
package krn.bundle;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import app.cachesize.CacheSize;

import app.config.exp.ExpConfig;

import bundle.BundleInfo;
import bundle.KopBizBundleConfig;

public final class BundleValidator extends KopBizBundleConfig {

    @Override
    public boolean isValid(@NotNull BundleInfo bundleInfo) {
        File file = new File(bundleInfo.getBundlePath());
        File resourceFile = new File(file, "resource.tex");
        // Valid only if resource.tex under the bundle path is a regular file with positive size; a
        // missing, directory or empty file fails.
        return resourceFile.isFile() && CacheSize.calculateFileSize(resourceFile) > 0;
    }

    @Override
    public int getMinVersion(@NotNull String bundleId) {
        // The key is the prefix plus the bundle id, and -1 is passed as the default.
        return ExpConfig.INSTANCE.getInt("KdsReactMinBundleVersion" + bundleId, -1);
    }
}
