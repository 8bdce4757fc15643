package poisdk;

import android.app.Application;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import poiconfig.PoiSdkInitConfig;

/** The POI SDK's process state: set up once (PoiPluginInitModule) from the switch config. */
public final class PoiSdkHelper {
    public static final PoiSdkHelper INSTANCE = new PoiSdkHelper();

    public static boolean initStarted;
    public static boolean sdkInitialized;
    public static Application application;
    public static PoiSdkInitConfig initConfig;
    /** The SDK's running work, disposed when an activity is destroyed. */
    public static Disposable disposable = Disposables.empty();

    private PoiSdkHelper() {
    }
}
