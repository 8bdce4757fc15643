package azeroth;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import env.AppEnvironment;

/**
 * The middleware hub: the app's preferences and the common parameters (app and system versions)
 * that requests carry.
 */
public final class AzerothHolder {
    public static final AzerothHolder INSTANCE = new AzerothHolder();

    private final CommonParams commonParams = new CommonParams();

    private AzerothHolder() {
    }

    private final logger.MatrixSession session = new logger.MatrixSession();

    public static AzerothHolder getInstance() {
        return INSTANCE;
    }

    public static AzerothHolder get() {
        return INSTANCE;
    }

    /** A named preferences file of the app. */
    public SharedPreferences getSharedPreferences(String name, int mode) {
        return AppEnvironment.appContext.getSharedPreferences(name, mode);
    }

    /** A new API client builder for the named business. */
    public com.kwai.middleware.azeroth.network.AzerothApi.Builder newApiBuilder(String biz) {
        return new com.kwai.middleware.azeroth.network.AzerothApi.Builder(biz);
    }

    /** The analytics session that SDK events are reported to. */
    public logger.MatrixSession getSession() {
        return session;
    }

    /** The diagnostic log. */
    public logging.Logger getLogger() {
        return logging.Logger.INSTANCE;
    }

    /** A requester of the named middleware SDK's API. */
    public com.kwai.middleware.azeroth.network.AzerothApiRequester.Builder newBuilder(String sdkName) {
        return new com.kwai.middleware.azeroth.network.AzerothApiRequester.Builder(sdkName);
    }

    private final com.google.gson.Gson jsonParser = new com.google.gson.Gson();

    /** The JSON parser that middleware replies are read with. */
    public com.google.gson.Gson getJsonParser() {
        return jsonParser;
    }

    public CommonParams getCommonParams() {
        return commonParams;
    }

    private final InitParams initParams = new InitParams();

    public InitParams getInitParams() {
        return initParams;
    }

    /** What the middleware was started with: the product name (the kpn). */
    public static final class InitParams {
        public String getProductName() {
            return AppEnvironment.KPN;
        }
    }

    /** The app and system versions. */
    public static final class CommonParams {
        /** The app's version name, or "" while the application context is not known. */
        public String getAppVersion() {
            Context context = AppEnvironment.appContext;
            if (context == null) {
                return "";
            }
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return info.versionName == null ? "" : info.versionName;
            } catch (Exception e) {
                return "";
            }
        }

        public String getSysRelease() {
            return Build.VERSION.RELEASE;
        }
    }

    private final Object bridge = new bridge.SDKConfigBridge();

    /** What the host app does for the middleware: here, take in SDK config updates. */
    public Object getBridge() {
        return bridge;
    }

    public Context getContext() {
        return AppEnvironment.appContext;
    }

    private final sdkconfig.SdkConfigs configManager = new sdkconfig.SdkConfigs();

    /** Each SDK's config by the SDK's name, and word of its changes. */
    public sdkconfig.SdkConfigs getConfigManager() {
        return configManager;
    }
}
