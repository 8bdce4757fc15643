package env;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;

/**
 * The app's run environment: its context, the device id and the service id whose token the
 * requests carry. init(Context) is called once when the app starts.
 */
public class AppEnvironment {
    public static final String DEFAULT_SERVICE_ID = "kuaishou.syvora.llmerchant";

    public static Context appContext;
    public static String deviceId;
    public static String packageName;
    // The same context under the names that the callers read.
    public static Application application, APPLICATION, APP;
    public static Context context, sContext, CONTEXT, sApplicationContext;
    /** Whether this is a debuggable build, under the names that the callers read. */
    public static boolean DEBUG, debug;

    /** Product and platform names that the requests and logs carry. */
    public static final String KPN = "LLMERCHANT", kpn = KPN, KPF = "ANDROID_PHONE";
    public static final String CHANNEL = "DEFAULT", ORIGIN_CHANNEL = CHANNEL;
    /** Build setting (system property): "true" marks a test-channel build. */
    public static final String TEST_CHANNEL_SETTING = "llmerchant.testChannel";
    public static final String MANUFACTURER = Build.MANUFACTURER, RELEASE = Build.VERSION.RELEASE;
    public static final String deviceName = Build.MODEL;
    public static final int sdkVersion = Build.VERSION.SDK_INT;
    public static final String PREFERENCE_NAME = "app_environment", STORAGE_NAME = "app_storage";
    public static final String WEB_TOKEN_KEY = DEFAULT_SERVICE_ID + "_st", ROBUST_ID_KEY = "robust_id";
    /** No hot patch is installed. */
    public static final String PATCH_VERSION = "", patchVersion = PATCH_VERSION, patchBaseVersion = "";
    /** Optional features switched on in this build: none. */
    public static final Set<String> features = Collections.emptySet();
    /** Default colour of link spans. */
    public static int linkColor = android.R.color.holo_blue_dark;
    /** 99999 marks a developer build. */
    public static int mode;
    public static String appId = DEFAULT_SERVICE_ID;
    public static String contextValue;
    public static String VERSION = "", appVersion = "", BUILD_ID = "";
    public static int VERSION_CODE, versionCode;
    /** The product (kpn) and platform (kpf) names that KRN reports. */
    public static final String productName = KPN, platform = KPF;
    // Device ids under the names that the callers read; all are this install's id.
    public static String DEVICE_ID, RANDOM_DEVICE_ID, IUID, O_DID;
    private static final AppEnvironment sCurrent = new AppEnvironment();

    private static String sServiceId = DEFAULT_SERVICE_ID;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appconfig.AppContextHolder.context = appContext;
        packageName = appContext.getPackageName();
        SharedPreferences prefs = appContext.getSharedPreferences("app_environment", Context.MODE_PRIVATE);
        deviceId = prefs.getString("device_id", null);
        if (deviceId == null) {
            deviceId = "ANDROID_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("device_id", deviceId).apply();
        }
        DEVICE_ID = RANDOM_DEVICE_ID = IUID = O_DID = deviceId;
        AppEnvironment.context = sContext = CONTEXT = sApplicationContext = appContext;
        DEBUG = debug = isDebug();
        if (appContext instanceof Application) {
            application = APPLICATION = APP = (Application) appContext;
        }
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(packageName, 0);
            VERSION = appVersion = info.versionName != null ? info.versionName : "";
            VERSION_CODE = versionCode = info.versionCode;
            BUILD_ID = String.valueOf(info.versionCode);
        } catch (Exception e) {
            // an unknown package keeps the empty version
        }
    }

    public static AppEnvironment get() {
        return sCurrent;
    }

    public static AppEnvironment current() {
        return sCurrent;
    }

    public static AppEnvironment getInstance() {
        return sCurrent;
    }

    public static AppEnvironment getAppInfo() {
        return sCurrent;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context context() {
        return appContext;
    }

    public static Context getCurrentContext() {
        return appContext;
    }

    public static Application getApplication() {
        return application;
    }

    public String getChannel() {
        return CHANNEL;
    }

    public long getAppMaxMemory() {
        return Runtime.getRuntime().maxMemory();
    }

    /** Debug tools (uploader kit, float tools) run in debuggable builds only. */
    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isLogEnabled() {
        return isDebug();
    }

    public static boolean isTestBuild() {
        return false;
    }

    public static boolean isOverseas() {
        return false;
    }

    /** This app has no restricted (minor) mode. */
    public static boolean isRestricted() {
        return false;
    }

    public static boolean isMonkeyTest() {
        return ActivityManager.isUserAMonkey();
    }

    public static boolean isLowEndDevice() {
        ActivityManager am = appContext == null ? null : (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.isLowRamDevice();
    }

    /** Test channels surface errors that release builds only log. */
    public boolean isTestChannel() {
        return Boolean.getBoolean(TEST_CHANNEL_SETTING);
    }

    public static Context getContext() {
        return appContext;
    }

    /** True in a debuggable build of the app. */
    public static boolean isDebug() {
        return appContext != null
                && (appContext.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isTestEnv() {
        return false;
    }

    public static void setServiceId(String serviceId) {
        sServiceId = serviceId;
    }

    public static String getServiceId() {
        return sServiceId;
    }

    /** The param name of the service token, e.g. "kuaishou.syvora.llmerchant_st". */
    public static String getServiceTokenKey() {
        return sServiceId + "_st";
    }
}
