/*
 * Supplies the common parameters that KRN initialization reads: user agent, device and global ids,
 * app version, locale, OAID, Gson, preferences, and several build and feature flags. Nothing is
 * cached, and each getter reads its global source on every call, so the values follow later
 * changes. Nine getters first ask PatchProxy for a replacement result and return it when it is
 * anything but the PatchProxyResult.class sentinel. The rest call their source directly.
 */
package app.krn.perf;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import config.flags.GlobalConfig;
import flags.FeatureFlag;
import identity.DeviceIdentity;
import app.device.util.PhoneIdentifiers;
import app.gson.GsonRegistry;
import krninit.KrnInitCommonParams;
import launch.LaunchTimer;
import locale.LocaleUtils;
import oaid.OaidProvider;
import prefstore.JsonCacheStore;
import runtime.RuntimeInfo;
import useragent.UserAgentHolder;

import util.StringUtils;

public class KrnCommonParams implements KrnInitCommonParams {

    @Override
    public String getUserAgent() {
        Object invokeObj = PatchProxy.apply(this, KrnCommonParams.class, "1");
        if (invokeObj != PatchProxyResult.class) {
            return (String) invokeObj;
        }
        return UserAgentHolder.INSTANCE.getUserAgent();
    }

    @Override
    public String getGlobalId() {
        Object invokeObj = PatchProxy.apply(this, KrnCommonParams.class, "2");
        if (invokeObj != PatchProxyResult.class) {
            return (String) invokeObj;
        }
        return DeviceIdentity.getEGID();
    }

    @Override
    public String getDeviceId() {
        return env.AppEnvironment.deviceId;
    }

    @Override
    public String getAppVersion() {
        return env.AppEnvironment.appVersion;
    }

    @Override
    public int getVersionCode() {
        return env.AppEnvironment.versionCode;
    }

    @Override
    public String getLocale() {
        Object invokeObj = PatchProxy.apply(this, KrnCommonParams.class, "4");
        if (invokeObj != PatchProxyResult.class) {
            return (String) invokeObj;
        }
        return LocaleUtils.getCurrentLocale().toString();
    }

    @Override
    public String getOaid() {
        Object invokeObj = PatchProxy.apply(this, KrnCommonParams.class, "5");
        if (invokeObj != PatchProxyResult.class) {
            return (String) invokeObj;
        }
        // emptyIfNull turns a missing OAID into an empty string, so this path never hands back
        // null.
        return StringUtils.emptyIfNull(OaidProvider.getOaid());
    }

    @Override
    public String getProductName() {
        return env.AppEnvironment.productName;
    }

    @Override
    public Gson getGson() {
        return GsonRegistry.kwaiGson;
    }

    @Override
    public SharedPreferences getSharedPreferences(String s, int i) {
        Object invokeObj = PatchProxy.applyObjectInt(KrnCommonParams.class, "7", this, s, i);
        if (invokeObj != PatchProxyResult.class) {
            return (SharedPreferences) invokeObj;
        }
        // An empty name selects the fixed "DefaultPreferenceHelper" store and ignores the mode
        // argument i. Any other name is passed on to JsonCacheStore together with its mode.
        if (StringUtils.isEmpty(s)) {
            return JsonCacheStore.get("DefaultPreferenceHelper");
        }
        return JsonCacheStore.get(s, i);
    }

    @Override
    public boolean isDebugMode() {
        // The same GlobalConfig.enabled flag also forces isReleaseBuild to false, so debug mode
        // and release build are never both true unless a replacement result says otherwise.
        return GlobalConfig.enabled;
    }

    @Override
    public String getPlatform() {
        return env.AppEnvironment.platform;
    }

    @Override
    public boolean isReleaseBuild() {
        Object invokeObj = PatchProxy.apply(this, KrnCommonParams.class, "6");
        if (invokeObj != PatchProxyResult.class) {
            return (boolean) invokeObj;
        }
        // A release build needs debug off and a version not ending in "99999". With debug off,
        // "3.1.99999" gives false and "3.1.2" gives true.
        return !GlobalConfig.enabled && !getAppVersion().endsWith("99999");
    }

    @Override
    public long getLaunchElapsedRealtime() {
        Object invokeObj = PatchProxy.apply(this, KrnCommonParams.class, "8");
        if (invokeObj != PatchProxyResult.class) {
            // Any boxed number from the replacement is accepted and widened through
            // Number.longValue.
            return ((Number) invokeObj).longValue();
        }
        return LaunchTimer.getStartTime();
    }

    @Override
    public boolean isRuntimeEnabled() {
        Object invokeObj = PatchProxy.apply(this, KrnCommonParams.class, "3");
        if (invokeObj != PatchProxyResult.class) {
            return (boolean) invokeObj;
        }
        return RuntimeInfo.isEnabled();
    }

    @Override
    public boolean isFeatureEnabled() {
        Object invokeObj = PatchProxy.apply(this, KrnCommonParams.class, "9");
        if (invokeObj != PatchProxyResult.class) {
            return (boolean) invokeObj;
        }
        return FeatureFlag.isEnabled();
    }

    @Override
    public boolean isPermissionGranted() {
        // The phone-state permission is checked against the application context, not an activity.
        return PhoneIdentifiers.hasPhoneStatePermission(env.AppEnvironment.getAppContext());
    }
}
