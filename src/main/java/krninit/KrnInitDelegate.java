package krninit;

import android.content.Context;

import bundle.Downloader;

import com.facebook.react.ReactPackage;
import com.kuaishou.krn.model.LaunchModel;

import interceptor.InterceptorFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import krnlog.LogDelegate;
import krnpreload.PreloadBundleConfig;
import launch.LaunchHost;

/**
 * The host's side of KRN's start: the init params that KrnManager holds, with the services KRN
 * asks the host for (bundle download and launch, logs and error reports, traces, H5 degrade,
 * debug jumps, React packages, interceptors). The init params' own questions are answered from
 * these: the bundles to preload are the business bundles when their preload is on, and an error
 * is handled as an exception.
 */
public interface KrnInitDelegate extends KrnInitParams {
    boolean isLowDevice();

    Downloader createDownloader();

    void launchBundle(String name);

    LogDelegate getLogDelegate();

    void handleCaughtException(Throwable throwable);

    void handleException(Throwable throwable);

    void logCustomEvent(String category, String logMessage);

    void logEvent(String category, String logMessage);

    List<Map<String, String>> getTraceConfigs();

    void beginInitTrace();

    void endInitTrace();

    boolean handleLaunchDegrade(LaunchHost launchHost, LaunchModel launchModel, String bundleName);

    boolean isCacheEnabled();

    boolean handleDebugUriJump(Context context, String bundleName);

    boolean isPreloadBusinessBundleEnabled();

    List<PreloadBundleConfig> getPreloadBundleList();

    String getPowerModeFlag();

    /** The host's React packages. */
    @Override
    default List<ReactPackage> getPackages() {
        return getReactPackages();
    }

    List<ReactPackage> getReactPackages();

    List<InterceptorFactory> getInterceptorFactories();

    @Override
    default List<PreloadBundleConfig> getPreloadBundles() {
        return isPreloadBusinessBundleEnabled() ? getPreloadBundleList() : Collections.emptyList();
    }

    @Override
    default void onError(Throwable error) {
        handleException(error);
    }

    /** The host keeps no low-disk state. */
    @Override
    default boolean isLowDiskMode() {
        return false;
    }

    /** The host names no bundle whose snapshot is off. */
    @Override
    default Collection<String> getSnapshotDisabledBundles() {
        return Collections.emptyList();
    }
}
