package krninit;

import java.util.Collection;
import java.util.List;

import krnpreload.PreloadBundleConfig;

/**
 * The app's parameters for KRN, given at its initialisation.
 */
public interface KrnInitParams {
    KrnInitCommonParams getCommonParams();

    boolean isLowDiskMode();

    Collection<String> getSnapshotDisabledBundles();

    List<PreloadBundleConfig> getPreloadBundles();

    void onError(Throwable error);

    /** The React packages whose native modules every instance gets; none unless the host gives them. */
    default List<com.facebook.react.ReactPackage> getPackages() {
        return java.util.Collections.emptyList();
    }

    /** What each instance asks when a JS call names a native module it lacks; none unless the host gives one. */
    default handler.DynamicRegisterHandler getDynamicRegisterHandler() {
        return null;
    }
}
