/*
 * Dex2OatListener wrapper that forwards every load and install callback to a delegate. Before
 * forwarding, it raises the persistent failure counts in Dex2OatCounter that applyDex2OatPolicy
 * compares with its thresholds. Each instance counts at most one load failure, shared between
 * onLoadResult and onLoadFinished, and at most one install failure. A feature that reports failure
 * through both load callbacks therefore raises the load count by one only.
 */
package app.dex2oat;

import com.kwai.robust.PatchProxy;

import featureinstall.PluginInstaller.InstallResult;
import featureload.PluginLoader.LoadResult;
import kotlin.jvm.internal.Intrinsics;
import oatcounter.Dex2OatCounter;
import oatpolicy.Dex2OatListener;

public final class FeatureResultCounter implements Dex2OatListener {

    /**
     * Shared by both load callbacks and never cleared, so an instance adds at most one to the load
     * count.
     */
    public boolean loadFailureCounted;

    public boolean installFailureCounted;

    public final Dex2OatListener delegate;


    @Override
    public void onLoadResult(String featureName, LoadResult result) {
        if (PatchProxy.applyVoidTwoRefs(featureName, result, this, FeatureResultCounter.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(featureName, "featureName");
        Intrinsics.checkNotNullParameter(result, "result");

        // a result with code 10 is not counted; other results are counted once per listener
        if (result.getErrorCode() == 10) {
            delegate.onLoadResult(featureName, result);
        } else {
            if (!loadFailureCounted) {
                loadFailureCounted = true;
                // Reads and writes back. For example, a stored 2 becomes 3, which reaches the
                // point where applyDex2OatPolicy forces the FI-disable flag to false.
                Dex2OatCounter.setLoadFailureCount(Dex2OatCounter.getLoadFailureCount() + 1);
            }
            delegate.onLoadResult(featureName, result);
        }
    }

    @Override
    public void onLoadFinished(String featureName, LoadResult result) {
        if (PatchProxy.applyVoidTwoRefs(featureName, result, this, FeatureResultCounter.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(featureName, "featureName");
        Intrinsics.checkNotNullParameter(result, "result");

        // a result with code 10 is not counted; other results are counted once per listener
        if (result.getErrorCode() == 10) {
            delegate.onLoadFinished(featureName, result);
        } else {
            if (!loadFailureCounted) {
                loadFailureCounted = true;
                Dex2OatCounter.setLoadFailureCount(Dex2OatCounter.getLoadFailureCount() + 1);
            }
            delegate.onLoadFinished(featureName, result);
        }
    }

    @Override
    public void onInstallResult(String featureName, InstallResult result, long costTimeMs) {
        if (PatchProxy.applyVoidObjectObjectLong(FeatureResultCounter.class, "3", this, featureName, result, costTimeMs)) {
            return;
        }
        Intrinsics.checkNotNullParameter(featureName, "featureName");
        Intrinsics.checkNotNullParameter(result, "result");


        // Successful installs are never counted. One failure per instance adds one. For example, 5
        // becomes 6, which turns triggering off above API 28 at the next applyDex2OatPolicy.
        if (result.isSuccess()) {
            delegate.onInstallResult(featureName, result, costTimeMs);
        } else {
            if (!installFailureCounted) {
                installFailureCounted = true;
                Dex2OatCounter.setInstallFailureCount(Dex2OatCounter.getInstallFailureCount() + 1);
            }
            delegate.onInstallResult(featureName, result, costTimeMs);
        }
    }

    /**
     * The delegate receives every callback, whether or not it was counted.
     */
    public FeatureResultCounter(Dex2OatListener delegate) {
        this.delegate = delegate;
    }
}
