/*
 * Supplies the device, app, user, network and launch values read through CommonParamsProvider,
 * mostly by forwarding to static AppEnvironment fields, preferences, QCurrentUser or services
 * fetched from ServiceLocator on each call. Most methods first call PatchProxy.apply with their
 * own string id; any result other than the PatchProxyResult.class marker is returned unchanged and
 * the normal path is skipped. Several hardware values use a three-tier cache: a static field on
 * DeviceHardwareInfo, then DevicePreferences, then a fresh lookup written back to both. Instance
 * state is limited to two lazily filled string caches and three Kotlin lazies, and the create*
 * methods build a new object on every call.
 */
package app.device;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.util.Base64;

import analytics.AnalyticsHub;
import analytics.EnvConfig;

import build.AppBuildConfig;

import com.google.common.base.Joiner;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.aegon.Aegon;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kuaishou.weapon.sdk.WeaponHI;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.app.huaweisuperapp.HuaweiSuperAppPrelaunchStage;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.network.access.okhttp.interceptor.NetworkSequenceIdInterceptor;
import com.kwai.framework.network.monitor.IPv6AddressMonitor;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.log.LogClient;
import com.velbeno.gifshow.powermode.PowerModeHelper;
import com.velbeno.gifshow.util.PermissionHelper;
import com.velbeno.gifshow.util.hardware.HeadsetPlugMonitor$3;
import com.velbeno.gifshow.util.hardware.HeadsetStateConsumer;
import com.velbeno.gifshow.util.hardware.HeadsetSubscribeAction;
import com.velbeno.retrofit.RetrofitConfig;
import com.velbeno.retrofit.log.TraceLogKey;
import com.velbeno.utility.AbiUtil;
import com.velbeno.utility.SystemUtil;

import network.keyconfig.BaseConfig;

import requestparams.BaseRequestParams;
import devicestate.DevicePreferences;

import env.AppEnvironment;
import env.AppLaunchState;

import geo.GeoLocation;

import hardware.DefaultKdsLogger;
import hardware.DeviceHardwareInfo;

import headset.HeadsetReceiverCleanup;
import headset.HeadsetState;

import locale.LocaleUtils;

import identity.DeviceIdentity;
import identity.InstallPreferences;
import prefs.EditorCommitter;
import identity.UserPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import kwe.KweConfig;

import kweid.KweIdHelper;

import launch.LaunchStageHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import locale.AcceptLanguageUtils;

import location.LocationHelper;

import locator.ServiceLocator;

import network.KdsLogger;
import network.RequestHook;

import okhttp3.Interceptor;
import okhttp3.Request;

import com.google.common.base.Optional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import params.AppEnvSource;
import params.CommonParamsProvider;
import params.KrnInitCommonParams;

import profile.AccountProvider;
import profile.UserProfile;

import proto.LocationProto;

import io.reactivex.Observable;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;

import route.RouteDefinition;

import screen.TabletDetector;


import settings.FeatureState;

import share.ShareRuntimeHolder;

import com.kwai.performance.fluency.startup.monitor.StartupMonitor;

import storage.JsonCacheStore;

import kotlin.text.StringsKt;

import tracing.ResponseTransformer;

import util.ActivityUtils;
import util.StringUtils;
import utils.SystemInfo;
import util.WebUrlUtils;

public class DeviceInfoProvider implements CommonParamsProvider {
    /**
     * Preference key under which an origin channel may be stored; copied into originChannelKey,
     * which getOriginChannel reads.
     */
    private static final String KEY_ORIGIN_CHANNEL = "origin_channel";
    /**
     * Despite its name this is a Joiner: it glues items together with commas, and
     * getLogEventsJsonList uses it to build the body of a JSON array.
     */
    public Joiner commaSplitter;
    @Nullable
    public String versionCache;
    @Nullable
    public String originChannelCache;

    @NotNull
    public Lazy lazyA;
    @NotNull
    public Lazy lazyB;
    @NotNull
    public Lazy lazyC;

    @NotNull
    public String originChannelKey;
    @NotNull
    public String ipv6PathListKey;

    public DeviceInfoProvider() {
        // When applyVoid reports that it handled construction, the method returns here and every
        // field below stays unset, including the Joiner and lazies that later getters dereference.
        if (PatchProxy.applyVoid(this, DeviceInfoProvider.class, "1")) {
            return;
        }
        this.originChannelKey = KEY_ORIGIN_CHANNEL;
        this.ipv6PathListKey = "enableParamWithIPv6PathList";
        this.commaSplitter = Joiner.on(',');
        // LazyKt.lazy without a mode uses synchronized initialization, so each provider runs at
        // most once even if several threads read the value at the same time.
        this.lazyA = LazyKt.lazy(new SbhParamProvider(this));
        this.lazyB = LazyKt.lazy(VersionCodeProvider.INSTANCE);
        this.lazyC = LazyKt.lazy(DensityDpiProvider.INSTANCE);
    }

    @Override
    public int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    @NotNull
    public String getBizTag() {
        // Forwards to the KrnInitCommonParams service; the locator is queried on every call and
        // nothing is cached here.
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "79");
        return apply != PatchProxyResult.class ? (String) apply : ((KrnInitCommonParams) ServiceLocator.get(-1848973123)).getBizTag();
    }

    @Override
    public long getAppCreateTime() {
        return AppLaunchState.appCreateTime;
    }

    @Override
    @NotNull
    public String getSdkName() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "42");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // DeviceIdentity is the first source; only an empty or null name falls through to the
        // KweIdHelper path below.
        String sdkName = DeviceIdentity.getSdkName();
        if (StringUtils.isEmpty(sdkName)) {
            Object sdkNamePatchResult = PatchProxy.apply((Object) null, KweIdHelper.class, "10");
            // KweIdHelper gets its own PatchProxy id; without an override the name is "KWE_" plus
            // KweConfig's idSuffix, so a suffix of "abc" yields "KWE_abc".
            sdkName = sdkNamePatchResult != PatchProxyResult.class ? (String) sdkNamePatchResult : "KWE_" + KweConfig.getInstance().idSuffix;
        }
        // Throws if both sources produced null, keeping the @NotNull promise instead of handing
        // null to the caller.
        Intrinsics.checkNotNull(sdkName);
        return sdkName;
    }

    @Override
    @NotNull
    public String getIuid() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "51");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String iuid = AppEnvironment.IUID;
        // Throws a NullPointerException naming IUID if the environment field is still unset,
        // rather than returning null; the other environment getters below follow the same pattern.
        Intrinsics.checkNotNullExpressionValue(iuid, "IUID");
        return iuid;
    }

    @Override
    @NotNull
    public String getMemoryInfo() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "48");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // The maximum memory value from AppEnvironment is turned into a decimal string as-is, with
        // no unit conversion here.
        String maxMemory = String.valueOf(AppEnvironment.get().getAppMaxMemory());
        Intrinsics.checkNotNullExpressionValue(maxMemory, "getAppMaxMemory(...)");
        return maxMemory;
    }

    @Override
    @NotNull
    public String getUqaTag() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "82");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // A missing key yields "", so devices that were never tagged get an empty string rather
        // than null.
        String string = DevicePreferences.preferences.getString("UQaTag", "");
        Intrinsics.checkNotNullExpressionValue(string, "getUQaTag(...)");
        return string;
    }

    @Override
    public int getPluginVersionCode() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "43");
        // The plugin version comes from ShareRuntimeHolder.getVersion, fetched from the locator on
        // each call.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : ((ShareRuntimeHolder) ServiceLocator.get(1032150453)).getVersion();
    }

    @Override
    @NotNull
    public String getRandomDeviceId() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "14");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Read straight from AppEnvironment, so the value is whatever was assigned there at
        // startup; throws below if it was never set.
        String randomDeviceId = AppEnvironment.RANDOM_DEVICE_ID;
        Intrinsics.checkNotNullExpressionValue(randomDeviceId, "RANDOM_DEVICE_ID");
        return randomDeviceId;
    }

    @Override
    public int getProcessType() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "57");
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : ((KrnInitCommonParams) ServiceLocator.get(-1848973123)).getProcessType();
    }

    @Override
    @NotNull
    public String getLaunchState() {
        try {
            Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "92");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            // Builds a one-field object such as {"is_launch_finished":true}, reflecting
            // AppLaunchState at the moment of the call.
            JSONObject launchState = new JSONObject();
            launchState.put("is_launch_finished", AppLaunchState.launchFinished);
            String launchStateJson = launchState.toString();
            Intrinsics.checkNotNullExpressionValue(launchStateJson, "toString(...)");
            return launchStateJson;
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException; sneakyThrow passes any throwable
            // on unchanged, so this method needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public long getStartTime() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "61");
        return apply != PatchProxyResult.class ? ((Number) apply).longValue() : ((KrnInitCommonParams) ServiceLocator.get(-1848973123)).getStartTime();
    }

    @Override
    @NotNull
    public String getVersionCode() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "16");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // String.valueOf turns the numeric VERSION_CODE into text, so 1234 becomes "1234".
        return String.valueOf(AppEnvironment.VERSION_CODE);
    }

    @Override
    @NotNull
    public String getWeaponToken() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "89");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Any exception from WeaponHI.getT and a null token both end in the "" below, so callers
        // always get a string.
        try {
            String t = WeaponHI.getT();
            if (t != null) {
                return t;
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    @Override
    @Nullable
    public String getNetworkTag() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "62");
        // May be null; the value is passed through from KrnInitCommonParams without a default.
        return apply != PatchProxyResult.class ? (String) apply : ((KrnInitCommonParams) ServiceLocator.get(-1848973123)).getNetworkTag();
    }

    @Override
    @NotNull
    public String getLogEventsJson() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "55");
        return apply != PatchProxyResult.class ? (String) apply : ((KrnInitCommonParams) ServiceLocator.get(-1848973123)).getLogEventsJson();
    }

    @Override
    @NotNull
    public String getOaid() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "56");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String oaid = ((KrnInitCommonParams) ServiceLocator.get(-1848973123)).getOaid();
        // A null OAID from the service is replaced by "" to honour the @NotNull return.
        return oaid == null ? "" : oaid;
    }

    @Override
    @NotNull
    public String getCarrierName() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "25");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String carrierName = LocationHelper.getCarrierName();
        // Null and empty both collapse to ""; a non-empty carrier name passes through unchanged.
        return (carrierName == null || carrierName.length() == 0) ? "" : carrierName;
    }

    @Override
    @NotNull
    public String getNetworkType() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "38");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // getContext must already resolve to the application, since the generation lookup needs a
        // Context.
        String generation = WebUrlUtils.getActiveNetworkGeneration(getContext());
        Intrinsics.checkNotNullExpressionValue(generation, "getActiveNetworkGeneration(...)");
        // Uppercasing with Locale.US keeps the result the same on devices whose default locale has
        // special case rules; "4g" becomes "4G".
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String upperCase = generation.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return upperCase;
    }

    @Override
    @NotNull
    public String getBuildId() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "15");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return String.valueOf(AppEnvironment.BUILD_ID);
    }

    @Override
    @Nullable
    public String getIpv6Address() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "40");
        // Passed through from IPv6AddressMonitor and may be null when no address is known.
        return apply != PatchProxyResult.class ? (String) apply : ((IPv6AddressMonitor) ServiceLocator.get(-1554820802)).getIpv6Address();
    }

    @Override
    @NotNull
    public String getContactsPermissionState() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "81");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // The permission check is run against the current context and stringified, so the value is
        // "true" or "false".
        return String.valueOf(PermissionHelper.hasPermission(AppEnvironment.get().getCurrentContext(), "android.permission.READ_CONTACTS"));
    }

    @Override
    @NotNull
    public String getConnectionHeader() {
        return "keep-alive";
    }

    @Override
    @NotNull
    public String getDeviceModel() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "76");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // A second PatchProxy id covers the lazy read on its own; without it the value comes from
        // lazyB, computed once and then reused.
        Object lazyReadPatchResult = PatchProxy.apply(this, DeviceInfoProvider.class, "3");
        return lazyReadPatchResult != PatchProxyResult.class ? (String) lazyReadPatchResult : (String) this.lazyB.getValue();
    }

    @Override
    @NotNull
    public String getChipName() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "78");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // The supplier is asked on every call; the result is cast to String after the null guard,
        // so a null value throws instead of being returned.
        Object chipName = DeviceHardwareInfo.chipNameSupplier.get();
        Intrinsics.checkNotNullExpressionValue(chipName, "get(...)");
        return (String) chipName;
    }

    @Override
    @NotNull
    public String getCpuAbi() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "73");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // DeviceHardwareInfo is checked with its own PatchProxy id before the ABI lookup, so
        // either hook can short-circuit the result.
        DeviceHardwareInfo hardwareInfo = DeviceHardwareInfo.INSTANCE;
        Object hardwarePatchResult = PatchProxy.apply(hardwareInfo, DeviceHardwareInfo.class, "8");
        if (hardwarePatchResult != PatchProxyResult.class) {
            return (String) hardwarePatchResult;
        }
        AbiUtil.Abi abi = AbiUtil.getAbi();
        // A null Abi maps to slot -1; otherwise the Abi ordinal indexes the DeviceHardwareInfo
        // switch-map table.
        int abiSlot = abi == null ? -1 : DeviceHardwareInfo.WhenMappings.$SwitchMap$com$velbeno$utility$AbiUtil$Abi[abi.ordinal()];
        // Slot 1 yields "arm32", slot 2 yields "arm64", and -1 or any other slot yields "".
        return abiSlot != 1 ? abiSlot != 2 ? "" : "arm64" : "arm32";
    }

    @Override
    public long getNewDeviceInstallTime() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "52");
        // 0L is the default when InstallPreferences has no recorded install time.
        return apply != PatchProxyResult.class ? ((Number) apply).longValue() : InstallPreferences.preferences.getLong("new_device_install_app_time", 0L);
    }

    @Override
    @NotNull
    public String getHardwareName() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "77");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        Object lazyReadPatchResult = PatchProxy.apply(this, DeviceInfoProvider.class, "4");
        // Same two-step pattern as getDeviceModel, but the value comes from lazyC.
        return lazyReadPatchResult != PatchProxyResult.class ? (String) lazyReadPatchResult : (String) this.lazyC.getValue();
    }

    @Override
    @NotNull
    public String getAppEnv() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "54");
        // Taken from the AppEnvSource service on each call; no fallback is applied here.
        return apply != PatchProxyResult.class ? (String) apply : ((AppEnvSource) ServiceLocator.get(-601401019)).getAppEnv();
    }

    @Override
    @NotNull
    public String getVideoModelCrowdTag2() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "83");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // A missing key gives "", so users without a stored tag get an empty string.
        String string = UserPreferences.preferences.getString("videoModelCrowdTag", "");
        Intrinsics.checkNotNullExpressionValue(string, "getVideoModelCrowdTag(...)");
        return string;
    }

    @Override
    @NotNull
    public String getPatchVersion() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "33");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String patchVersion = AppEnvironment.PATCH_VERSION;
        Intrinsics.checkNotNullExpressionValue(patchVersion, "PATCH_VERSION");
        return patchVersion;
    }

    @Override
    public boolean isLoggedIn() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "35");
        // Reads the login state of the shared QCurrentUser.ME instance at call time.
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : QCurrentUser.ME.isLogined();
    }

    @Override
    @NotNull
    public String getCountryIso2() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "22");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String countryIso = DeviceIdentity.getCountryIso();
        Intrinsics.checkNotNullExpressionValue(countryIso, "getCountryIso(...)");
        return countryIso;
    }

    @Override
    @Nullable
    public String getPreUserId2() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "84");
        // Passed through from the current user and may be null.
        return apply != PatchProxyResult.class ? (String) apply : QCurrentUser.me().getPreUserId();
    }

    @Override
    @NotNull
    public String getOriginChannel() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "19");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Filled once per instance: a stored origin_channel preference wins, and
        // AppEnvironment.CHANNEL is the default when none is stored.
        if (this.originChannelCache == null) {
            this.originChannelCache = JsonCacheStore.getPreferences(AppEnvironment.PREFERENCE_NAME, 4).getString(this.originChannelKey, AppEnvironment.CHANNEL);
        }
        String cachedOriginChannel = this.originChannelCache;
        // Throws if both the preference and the CHANNEL default were null.
        Intrinsics.checkNotNull(cachedOriginChannel);
        return cachedOriginChannel;
    }

    @Override
    @NotNull
    public RetrofitConfig.Params createRetrofitConfig() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "8");
        // Each call creates a fresh BaseRequestParams; nothing is shared between callers.
        return apply != PatchProxyResult.class ? (RetrofitConfig.Params) apply : new BaseRequestParams();
    }

    @Override
    @NotNull
    public String getThermalStatus2() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "72");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // The thermal status string comes from the PowerModeHelper singleton at call time.
        String thermalStatus = PowerModeHelper.getInstance().getThermalStatus();
        Intrinsics.checkNotNullExpressionValue(thermalStatus, "getThermalStatus(...)");
        return thermalStatus;
    }

    @Override
    public boolean isDebugMode() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "53");
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : ((KrnInitCommonParams) ServiceLocator.get(-1848973123)).isDebugMode();
    }

    @Override
    @NotNull
    public String getLaunchStageFlag() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "68");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Any stage other than USER_LAUNCH, including a null stage, produces "1".
        return LaunchStageHelper.getPrelaunchStage() != HuaweiSuperAppPrelaunchStage.USER_LAUNCH ? "1" : "0";
    }

    @Override
    @NotNull
    public String getAppVersion() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "9");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String appVersion = AppEnvironment.VERSION;
        Intrinsics.checkNotNullExpressionValue(appVersion, "VERSION");
        return appVersion;
    }

    @Override
    @NotNull
    public String getChannel() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "17");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String channel = AppEnvironment.CHANNEL;
        Intrinsics.checkNotNullExpressionValue(channel, "CHANNEL");
        return channel;
    }

    @Override
    @NotNull
    public Context getContext() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "5");
        if (apply != PatchProxyResult.class) {
            return (Context) apply;
        }
        // Returns the Application held by AppEnvironment; getNetworkType, getPackageName and
        // getStatusBarHeight rely on this, so all of them throw until APP is set.
        Application application = AppEnvironment.APP;
        Intrinsics.checkNotNullExpressionValue(application, "APP");
        return application;
    }

    @Override
    @NotNull
    public String getDeviceId() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "13");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String deviceId = AppEnvironment.DEVICE_ID;
        Intrinsics.checkNotNullExpressionValue(deviceId, "DEVICE_ID");
        return deviceId;
    }

    @Override
    @NotNull
    public String getKpf() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "37");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String kpf = AppEnvironment.KPF;
        Intrinsics.checkNotNullExpressionValue(kpf, "KPF");
        return kpf;
    }

    @Override
    @NotNull
    public String getKpn() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "36");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String kpn = AppEnvironment.KPN;
        Intrinsics.checkNotNullExpressionValue(kpn, "KPN");
        return kpn;
    }

    @Override
    @NotNull
    public String getLatitude() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "23");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // With no known location the string "0" is returned, which getLocationBase64 later parses
        // to 0.0.
        GeoLocation geoLocation = LocationHelper.getLocation();
        if (geoLocation == null) {
            return "0";
        }
        // Formatting of the coordinate is left to GeoLocation; this method only checks for null.
        String latitudeString = geoLocation.getLatitudeString();
        Intrinsics.checkNotNullExpressionValue(latitudeString, "getLatitudeString(...)");
        return latitudeString;
    }

    @Override
    @NotNull
    public String getLongitude() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "24");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Mirrors getLatitude: no location gives "0", otherwise GeoLocation formats the value.
        GeoLocation geoLocation = LocationHelper.getLocation();
        if (geoLocation == null) {
            return "0";
        }
        String longitudeString = geoLocation.getLongitudeString();
        Intrinsics.checkNotNullExpressionValue(longitudeString, "getLongitudeString(...)");
        return longitudeString;
    }

    @Override
    @NotNull
    public String getODid() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "65");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String oDid = AppEnvironment.O_DID;
        Intrinsics.checkNotNullExpressionValue(oDid, "O_DID");
        return oDid;
    }

    @Override
    @NotNull
    public String getPackageName() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "66");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Uses the application context from getContext, so the package name is that of the running
        // app.
        String packageName = getContext().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        return packageName;
    }

    @Override
    @NotNull
    public String getStatusBarHeight() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "75");
        // String form of ActivityUtils.getStatusBarHeight measured against the application
        // context.
        return apply != PatchProxyResult.class ? (String) apply : String.valueOf(ActivityUtils.getStatusBarHeight(getContext()));
    }

    @Override
    @NotNull
    public String getTraceContext() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "86");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // A missing "trace-context" value gives "", never null.
        String traceContext = AnalyticsHub.getString("trace-context", "");
        Intrinsics.checkNotNullExpressionValue(traceContext, "getString(...)");
        return traceContext;
    }

    @Override
    @NotNull
    public String getUserId() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "27");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // A null QCurrentUser.ME yields "" instead of a user id.
        if (QCurrentUser.ME == null) {
            return "";
        }
        String id = QCurrentUser.ME.getId();
        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
        return id;
    }

    @Override
    @Nullable
    public String getToken() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "28");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // When UserPreferences.shouldOmitToken is true the token is replaced by ""; otherwise
        // QCurrentUser.ME's token is returned, which may be null.
        return UserPreferences.shouldOmitToken() ? "" : QCurrentUser.ME.getToken();
    }

    @Override
    @NotNull
    public String isColdStart() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "69");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // "1" for a cold launch, "0" otherwise, as decided by LaunchStageHelper.
        return LaunchStageHelper.isColdLaunch() ? "1" : "0";
    }

    @Override
    public boolean isDevelopMode() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "59");
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : ((KrnInitCommonParams) ServiceLocator.get(-1848973123)).isDevelopMode();
    }

    @Override
    public boolean isTestChannel() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "85");
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : AppEnvironment.get().isTestChannel();
    }

    @Override
    @NotNull
    public String getDeviceType() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "49");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Tablet detection chooses between the two fixed device-type strings.
        return TabletDetector.isTablet() ? "ANDROID_PAD" : "ANDROID_PHONE";
    }

    @Override
    @NotNull
    public String getFeatureDisabledFlag() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "70");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // The flag is inverted: "0" when FeatureState.isEnabled(true) holds, "1" otherwise.
        return FeatureState.isEnabled(true) ? "0" : "1";
    }

    @Override
    @NotNull
    public String getH5ServiceToken() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "30");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String h5ServiceToken = QCurrentUser.ME.getH5ServiceToken();
        Intrinsics.checkNotNullExpressionValue(h5ServiceToken, "getH5ServiceToken(...)");
        return h5ServiceToken;
    }

    @Override
    @NotNull
    public String getEnvType() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "74");
        // "2" when ShareRuntimeHolder reports a test environment, "1" otherwise.
        return apply != PatchProxyResult.class ? (String) apply : ((ShareRuntimeHolder) ServiceLocator.get(1032150453)).isTestEnvironment() ? "2" : "1";
    }

    @Override
    @NotNull
    public String getEgid() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "18");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // EGID from DeviceIdentity; throws if it is null.
        String egid = DeviceIdentity.getEGID();
        Intrinsics.checkNotNullExpressionValue(egid, "getEGID(...)");
        return egid;
    }

    @Override
    @NotNull
    public String getCarrierCode() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "26");
        // The carrier code from LocationHelper is stringified as-is, with no check for a missing
        // carrier.
        return apply != PatchProxyResult.class ? (String) apply : String.valueOf(LocationHelper.getCarrierCode());
    }

    @Override
    @NotNull
    public String getLocationBase64() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "39");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Latitude and longitude strings are parsed back to doubles, with 0.0 as the fallback for
        // text that does not parse, before they are packed into the message.
        LocationProto.Location locationMessage = new LocationProto.Location();
        DeviceHardwareInfo hardwareInfo = DeviceHardwareInfo.INSTANCE;
        locationMessage.latitude = hardwareInfo.parseDouble(getLatitude(), 0.0);
        locationMessage.longitude = hardwareInfo.parseDouble(getLongitude(), 0.0);
        // Flag 2 is Base64.NO_WRAP, so the encoded message comes back on one line with no trailing
        // newline; with no location both fields are 0.0.
        String encodeToString = Base64.encodeToString(MessageNano.toByteArray(locationMessage), 2);
        Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
        return encodeToString;
    }

    @Override
    @NotNull
    public String getGooglePlayFlag() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "20");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // The channel check has its own PatchProxy id; without an override the comparison ignores
        // case, so "google_play" also yields "1".
        Object channelCheckPatchResult = PatchProxy.apply(this, DeviceInfoProvider.class, "21");
        return (channelCheckPatchResult != PatchProxyResult.class ? ((Boolean) channelCheckPatchResult).booleanValue() : StringsKt.equals(AppEnvironment.CHANNEL, "GOOGLE_PLAY", true)) ? "1" : "0";
    }

    @Override
    @Nullable
    public UserProfile getUserProfile() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "34");
        if (apply != PatchProxyResult.class) {
            return (UserProfile) apply;
        }
        // A null config from ShareRuntimeHolder gives a null profile rather than an exception.
        ShareRuntimeHolder shareRuntimeHolder = (ShareRuntimeHolder) ServiceLocator.get(1032150453);
        BaseConfig config = shareRuntimeHolder.getConfig();
        if (config != null) {
            return config.getUserProfile();
        }
        return null;
    }

    @Override
    @NotNull
    public String getAccountId() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "88");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Looks up AccountProvider by class through service.ServiceLocator, not the numeric-key
        // locator used elsewhere; a missing provider and a null id both yield "".
        AccountProvider accountProvider = service.ServiceLocator.get(AccountProvider.class);
        if (accountProvider != null) {
            String accountId = accountProvider.getAccountId();
            if (accountId != null) {
                return accountId;
            }
        }
        return "";
    }

    @Override
    @NotNull
    public String getClientSalt() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "31");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Salt of the current user's token; throws if it is null.
        String tokenClientSalt = QCurrentUser.ME.getTokenClientSalt();
        Intrinsics.checkNotNullExpressionValue(tokenClientSalt, "getTokenClientSalt(...)");
        return tokenClientSalt;
    }

    @Override
    @NotNull
    public String getManufacturer() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "12");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String manufacturer = AppEnvironment.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
        return manufacturer;
    }

    @Override
    @NotNull
    public RequestHook createConnectionFactory() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "6");
        // Each call creates a new KrnHub, so callers that need one shared instance must keep it
        // themselves.
        return apply != PatchProxyResult.class ? (RequestHook) apply : new KrnHub();
    }

    @Override
    @NotNull
    public String getAppStatusFlag() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "87");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // "1" when EnvConfig reports app status as enabled, "0" otherwise.
        return EnvConfig.isAppStatusEnabled() ? "1" : "0";
    }

    @Override
    @NotNull
    public String getApiServiceToken2() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "29");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String apiServiceToken = QCurrentUser.ME.getApiServiceToken();
        Intrinsics.checkNotNullExpressionValue(apiServiceToken, "getApiServiceToken(...)");
        return apiServiceToken;
    }

    @Override
    @NotNull
    public Interceptor createSequenceInterceptor() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "93");
        // A new NetworkSequenceIdInterceptor per call; any sequence state lives in that object.
        return apply != PatchProxyResult.class ? (Interceptor) apply : new NetworkSequenceIdInterceptor();
    }

    @Override
    @NotNull
    public String getAcceptLanguage2() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "32");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // The header value is built from the current locale at call time, so a locale change shows
        // up on the next call.
        String acceptLanguage = AcceptLanguageUtils.getAcceptLanguage(LocaleUtils.getCurrentLocale());
        Intrinsics.checkNotNullExpressionValue(acceptLanguage, "getAcceptLanguage(...)");
        return acceptLanguage;
    }

    @Override
    @NotNull
    public RequestHook createTraceFactory() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "7");
        // A new TraceRequestHook per call, like createConnectionFactory.
        return apply != PatchProxyResult.class ? (RequestHook) apply : new TraceRequestHook();
    }

    @Override
    @NotNull
    public String getReleaseType() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "11");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Taken from AppEnvironment.RELEASE, not from Build directly.
        String osRelease = AppEnvironment.RELEASE;
        Intrinsics.checkNotNullExpressionValue(osRelease, "RELEASE");
        return osRelease;
    }

    @Override
    @NotNull
    public String getSecretKey() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "58");
        return apply != PatchProxyResult.class ? (String) apply : ((KrnInitCommonParams) ServiceLocator.get(-1848973123)).getSecretKey();
    }

    @Override
    @NotNull
    public String getType() {
        return "2";
    }

    @Override
    @NotNull
    public String getFalseFlag() {
        return "false";
    }

    @Override
    @Nullable
    public String getIpv6Info() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "41");
        // Passed through from IPv6AddressMonitor and may be null.
        return apply != PatchProxyResult.class ? (String) apply : ((IPv6AddressMonitor) ServiceLocator.get(-1554820802)).getIpv6Info();
    }

    @Override
    @NotNull
    public String getOriginChannelName() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "47");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Reads the environment constant directly, unlike getOriginChannel, which prefers a value
        // stored in preferences.
        String originChannel = AppEnvironment.ORIGIN_CHANNEL;
        Intrinsics.checkNotNullExpressionValue(originChannel, "ORIGIN_CHANNEL");
        return originChannel;
    }

    @Override
    @NotNull
    public KdsLogger createHostResolver() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "50");
        // A new DefaultKdsLogger per call.
        return apply != PatchProxyResult.class ? (KdsLogger) apply : new DefaultKdsLogger();
    }

    @Override
    public boolean isStartupReady() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "71");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // Without launch tracking, readiness is whatever StartupMonitor reports as finished.
        if (!AppLaunchState.launchTracking) {
            return StartupMonitor.INSTANCE.isFinished();
        }
        // With tracking and a finished launch, readiness also requires a foreground activity; with
        // tracking but an unfinished launch the method reports true.
        if (AppLaunchState.launchFinished) {
            return ActivityContext.getInstance().hasForegroundActivity();
        }
        return true;
    }

    @Override
    @NotNull
    public String getClientKey() {
        return "YOUR_CLIENT_KEY";
    }

    @Override
    @NotNull
    public String getPlatform() {
        return "android";
    }

    @Override
    @Nullable
    public String getOsVersion() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "64");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        DeviceHardwareInfo hardwareInfo = DeviceHardwareInfo.INSTANCE;
        // The hardware-level PatchProxy id may supply the OS version before any cache is read.
        Object hardwarePatchResult = PatchProxy.apply(hardwareInfo, DeviceHardwareInfo.class, "9");
        if (hardwarePatchResult != PatchProxyResult.class) {
            return (String) hardwarePatchResult;
        }
        // Three-tier lookup: the static DeviceHardwareInfo.androidOs, then the "AndroidOs"
        // preference, then SystemInfo.getOsVersion, which is stored in both places.
        String storedAndroidOs = DeviceHardwareInfo.androidOs;
        if (storedAndroidOs == null || storedAndroidOs.length() == 0) {
            SharedPreferences preferences = DevicePreferences.preferences;
            String string = preferences.getString("AndroidOs", "");
            DeviceHardwareInfo.androidOs = string;
            // An empty value counts as missing at each tier, so only a non-empty result stops
            // later calls from reaching the preference read.
            if (string == null || string.length() == 0) {
                String osVersion = String.valueOf(SystemInfo.getOsVersion());
                DeviceHardwareInfo.androidOs = osVersion;
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("AndroidOs", osVersion);
                // EditorCommitter.apply writes the edit, so the next process start finds the value
                // in the preference tier.
                EditorCommitter.apply(edit);
            }
        }
        return DeviceHardwareInfo.androidOs;
    }

    @Override
    @NotNull
    public String getFixedCode() {
        return "22";
    }

    @Override
    @Nullable
    public String getBoardPlatform() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "46");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        DeviceHardwareInfo hardwareInfo = DeviceHardwareInfo.INSTANCE;
        Object hardwarePatchResult = PatchProxy.apply(hardwareInfo, DeviceHardwareInfo.class, "5");
        if (hardwarePatchResult != PatchProxyResult.class) {
            return (String) hardwarePatchResult;
        }
        // Same three tiers as getOsVersion, using the "BoardPlatform" preference and
        // SystemUtil.getBoardPlatform as the last source.
        String storedBoardPlatform = DeviceHardwareInfo.boardPlatform;
        if (storedBoardPlatform == null || storedBoardPlatform.length() == 0) {
            SharedPreferences preferences = DevicePreferences.preferences;
            String string = preferences.getString("BoardPlatform", "");
            DeviceHardwareInfo.boardPlatform = string;
            // If SystemUtil also returns null or empty, that value is still written back, and the
            // whole lookup repeats on the next call.
            if (string == null || string.length() == 0) {
                String boardPlatform = SystemUtil.getBoardPlatform();
                DeviceHardwareInfo.boardPlatform = boardPlatform;
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("BoardPlatform", boardPlatform);
                EditorCommitter.apply(edit);
            }
        }
        return DeviceHardwareInfo.boardPlatform;
    }

    @Override
    @Nullable
    public String getLogEventsJsonList() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "80");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Page names come from the LogClient service; a null or empty list gives null rather than
        // "[]".
        List<String> events = ((LogClient) ServiceLocator.get(1261527171)).getPageNames();
        if (events == null || events.isEmpty()) {
            return null;
        }
        // Working on a copy leaves the LogClient list untouched while each entry is wrapped in
        // quotes.
        ArrayList quotedNames = new ArrayList();
        quotedNames.addAll(events);
        int size = quotedNames.size();
        for (int i = 0; i < size; i++) {
            quotedNames.set(i, "\"" + events.get(i) + "\"");
        }
        // For names home and feed the result is ["home","feed"]; names are quoted as-is, without
        // escaping.
        return "[" + this.commaSplitter.join(quotedNames) + "]";
    }

    @Override
    @Nullable
    public String getSocName() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "45");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        DeviceHardwareInfo hardwareInfo = DeviceHardwareInfo.INSTANCE;
        Object hardwarePatchResult = PatchProxy.apply(hardwareInfo, DeviceHardwareInfo.class, "4");
        if (hardwarePatchResult != PatchProxyResult.class) {
            return (String) hardwarePatchResult;
        }
        // Same caching pattern as getOsVersion, using the "SocName" preference.
        String storedSocName = DeviceHardwareInfo.socName;
        if (storedSocName == null || storedSocName.length() == 0) {
            SharedPreferences preferences = DevicePreferences.preferences;
            String string = preferences.getString("SocName", "");
            DeviceHardwareInfo.socName = string;
            if (string == null || string.length() == 0) {
                AppEnvironment.get().getCurrentContext();
                // With nothing stored, "UNKNOWN" is written to both the static field and the
                // preference, so later calls stop at the first tier.
                DeviceHardwareInfo.socName = "UNKNOWN";
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("SocName", "UNKNOWN");
                EditorCommitter.apply(edit);
            }
        }
        return DeviceHardwareInfo.socName;
    }

    @Override
    @NotNull
    public String getVersion() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "10");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        if (this.versionCache == null) {
            String shortVersion;
            try {
                String versionName = AppBuildConfig.VERSION_NAME;
                Intrinsics.checkNotNullExpressionValue(versionName, "VERSION_NAME");
                String versionNameForFirstDot = AppBuildConfig.VERSION_NAME;
                Intrinsics.checkNotNullExpressionValue(versionNameForFirstDot, "VERSION_NAME");
                // keep only "major.minor" of the version name
                int endIndex = StringsKt.indexOf(versionName, ".", StringsKt.indexOf(versionNameForFirstDot, ".", 0, false) + 1, false);
                String versionNameToCut = AppBuildConfig.VERSION_NAME;
                Intrinsics.checkNotNullExpressionValue(versionNameToCut, "VERSION_NAME");
                String substring = versionNameToCut.substring(0, endIndex);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                shortVersion = substring;
            } catch (Exception e) {
                shortVersion = AppBuildConfig.VERSION_NAME;
            }
            this.versionCache = shortVersion;
        }
        String cachedVersion = this.versionCache;
        // Throws if VERSION_NAME was null on the fallback path.
        Intrinsics.checkNotNull(cachedVersion);
        return cachedVersion;
    }

    @Override
    @Nullable
    public Point getScreenSize() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "44");
        if (apply != PatchProxyResult.class) {
            return (Point) apply;
        }
        DeviceHardwareInfo hardwareInfo = DeviceHardwareInfo.INSTANCE;
        Object hardwarePatchResult = PatchProxy.apply(hardwareInfo, DeviceHardwareInfo.class, "3");
        if (hardwarePatchResult != PatchProxyResult.class) {
            return (Point) hardwarePatchResult;
        }
        // A null static size means neither cache has been loaded yet in this process.
        if (DeviceHardwareInfo.screenSize == null) {
            SharedPreferences preferences = DevicePreferences.preferences;
            String string = preferences.getString("ScreenSize", "");
            Point cachedSize;
            // The stored JSON form of the point is decoded only when the preference holds a
            // string.
            if (string != null && string != "") {
                cachedSize = JsonCacheStore.fromJson(string, Point.class);
            } else {
                cachedSize = null;
            }
            DeviceHardwareInfo.screenSize = cachedSize;
            // Measuring needs both a current context and a current activity; without them the
            // method returns null and tries again on the next call.
            if (cachedSize == null && AppEnvironment.get().getCurrentContext() != null && ActivityContext.getInstance().getCurrentActivity() != null) {
                Point size = ActivityUtils.getScreenSize(AppEnvironment.get().getCurrentContext());
                // x and y are swapped while the activity is landscape, so a measured (2400, 1080)
                // is stored as (1080, 2400), keeping the cached point in one orientation.
                if (ActivityUtils.isLandscape(ActivityContext.getInstance().getCurrentActivity())) {
                    size = new Point(size.y, size.x);
                }
                DeviceHardwareInfo.screenSize = size;
                SharedPreferences.Editor edit = preferences.edit();
                // The measured point is saved as JSON so later process starts can skip the
                // measurement.
                edit.putString("ScreenSize", JsonCacheStore.toJson(size));
                EditorCommitter.apply(edit);
            }
        }
        return DeviceHardwareInfo.screenSize;
    }

    @Override
    @NotNull
    public String getHeadsetState() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "67");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        DeviceHardwareInfo hardwareInfo = DeviceHardwareInfo.INSTANCE;
        Object hardwarePatchResult = PatchProxy.apply(hardwareInfo, DeviceHardwareInfo.class, "11");
        int state;
        if (hardwarePatchResult != PatchProxyResult.class) {
            state = ((Number) hardwarePatchResult).intValue();
        } else {
            // start listening for headset plug events once the launch has finished
            if (HeadsetState.subscription == null && AppLaunchState.launchFinished) {
                Context applicationContext = AppEnvironment.getAppContext().getApplicationContext();
                if (applicationContext != null) {
                    // The same AtomicReference is given to the emitter and to the dispose action,
                    // so both share one slot.
                    AtomicReference reference = new AtomicReference<>();
                    // The work is subscribed on RouteDefinition.BACKGROUND, and
                    // HeadsetStateConsumer receives each emitted value.
                    HeadsetState.subscription = Observable.create(new HeadsetPlugMonitor$3(reference, true, applicationContext))
                            .doOnDispose(new HeadsetReceiverCleanup(applicationContext, reference))
                            .subscribeOn(RouteDefinition.BACKGROUND)
                            .doOnSubscribe(HeadsetSubscribeAction.INSTANCE)
                            .subscribe(HeadsetStateConsumer.INSTANCE);
                }
            }
            Boolean pluggedIn = HeadsetState.pluggedIn;
            // Maps the state to a number: null (not yet known) gives 0, unplugged gives 1, plugged
            // in gives 2.
            state = pluggedIn == null ? 0 : pluggedIn.booleanValue() ? 2 : 1;
        }
        return String.valueOf(state);
    }

    @Override
    @Nullable
    public String getAbiType() {
        Object apply = PatchProxy.apply(this, DeviceInfoProvider.class, "63");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        DeviceHardwareInfo hardwareInfo = DeviceHardwareInfo.INSTANCE;
        Object hardwarePatchResult = PatchProxy.apply(hardwareInfo, DeviceHardwareInfo.class, "10");
        if (hardwarePatchResult != PatchProxyResult.class) {
            return (String) hardwarePatchResult;
        }
        String storedAbiType = DeviceHardwareInfo.abiType;
        // A non-empty cached ABI type is returned immediately; an empty one triggers detection
        // again.
        if (!StringUtils.isEmpty(storedAbiType)) {
            return storedAbiType;
        }
        String unmatchedAbiType = "";
        // A 64-bit runtime is reported as "arm64" and cached before the supported-ABI list is
        // consulted.
        if (AbiUtil.is64Bit()) {
            DeviceHardwareInfo.abiType = "arm64";
            return "arm64";
        }
        boolean noAbis = true;
        String[] supportedAbis = AbiUtil.getSupportedAbis();
        if (supportedAbis != null && supportedAbis.length != 0) {
            noAbis = false;
        }
        // Only an absent or empty ABI list caches ""; a list with no matching entry returns ""
        // without caching, so the scan runs again next time.
        if (noAbis) {
            DeviceHardwareInfo.abiType = "";
        } else {
            Iterator iterator = ArrayIteratorKt.iterator(supportedAbis);
            while (iterator.hasNext()) {
                String supportedAbi = (String) iterator.next();
                // Either 32-bit ARM name in the list is enough to cache and return "arm32"; e.g.
                // ["x86", "armeabi-v7a"] gives "arm32".
                if (Intrinsics.areEqual("armeabi-v7a", supportedAbi) || Intrinsics.areEqual("armeabi", supportedAbi)) {
                    DeviceHardwareInfo.abiType = "arm32";
                    return "arm32";
                }
            }
        }
        return unmatchedAbiType;
    }

    @Override
    @NotNull
    public ResponseTransformer createTraceWrapper(@NotNull TraceLogKey traceLogKey) {
        Object applyOneRefs = PatchProxy.applyOneRefs(traceLogKey, this, DeviceInfoProvider.class, "94");
        // Each call creates a transformer bound to the given key.
        return applyOneRefs != PatchProxyResult.class ? (ResponseTransformer) applyOneRefs : new TraceLogTransformer(traceLogKey);
    }

    @Override
    public boolean isOptionEnabled() {
        return false;
    }

    @Override
    @NotNull
    public RequestTiming getRequestTiming(@NotNull Request request) {
        Object applyOneRefs = PatchProxy.applyOneRefs(request, this, DeviceInfoProvider.class, "90");
        if (applyOneRefs != PatchProxyResult.class) {
            return (RequestTiming) applyOneRefs;
        }
        // The request's RequestTiming tag is used if present; an untagged request gets
        // RequestTiming.DEFAULT, so the result is never null.
        RequestTiming requestTiming = Optional.fromNullable(request.tag(RequestTiming.class)).or(RequestTiming.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(requestTiming, "or(...)");
        return requestTiming;
    }

    @Override
    @NotNull
    public String getEmptyParam() {
        return "";
    }

    @Override
    @Nullable
    public String getAegonFlag(@Nullable String path) {
        Object applyOneRefs = PatchProxy.applyOneRefs(path, this, DeviceInfoProvider.class, "91");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        // A null path short-circuits to null before the switch config is read.
        if (path == null) {
            return null;
        }
        // The path list is read from the switch config on every call; the default is an empty
        // list, in which case every path gets null.
        Object pathList = SwitchConfigManager.getInstance().getValue(this.ipv6PathListKey, new StringListType().getType(), new ArrayList());
        Intrinsics.checkNotNullExpressionValue(pathList, "getValue(...)");
        // A path in the list gets "true" or "false" from Aegon's IPv6 state; any other path gets
        // null, so the flag is sent only for the listed paths.
        return ((List) pathList).contains(path) ? Aegon.isIPv6Enabled() ? "true" : "false" : null;
    }

    @Override
    @NotNull
    public String getDefaultFlag() {
        return "1";
    }

    @Override
    @NotNull
    public String getUserAgent() {
        return "kwai-android";
    }

    @Override
    public boolean isBizEnabled(@NotNull String biz) {
        Object applyOneRefs = PatchProxy.applyOneRefs(biz, this, DeviceInfoProvider.class, "60");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // A null biz throws here, before the KrnInitCommonParams service is consulted.
        Intrinsics.checkNotNullParameter(biz, "biz");
        return ((KrnInitCommonParams) ServiceLocator.get(-1848973123)).isBizEnabled(biz);
    }

    /**
     * Nothing to prepare, since every value is fetched on demand.
     */
    @Override
    public void onReady() {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked, so the original throwable propagates
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
