/*
 * Supplies app-level values for AppInfoService by handing each getter to another module:
 * preferences, device readers, privacy and location checks, and feature switches. Every method
 * first asks PatchProxy for a substitute result and returns it, cast to the method's type,
 * whenever the call does not yield PatchProxyResult.class. Only then does the normal lookup run.
 * The methods keep no state of their own, so they can be called in any order.
 */
package app.tracking;

import app.home3.HomeSwitch;

import appinfo.AppInfoService;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import device.prefs.DeviceBitStore;

import deviceinfo.DeviceInfoReader;

import kds.core.VisitorModeManager;

import location.CityLocator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import params.ParamConfig;

import prefs.DefaultPreferences;

import privacy.PrivacyChecker;

import promote.PromoteTagHelper;

import runtime.AppRuntime;

import kotlin.jvm.internal.Intrinsics;

import soltedor.SolteDor;

import stargate.StargateGuard;

public class AppInfoProvider implements AppInfoService {
    @Override
    @NotNull
    public String getPromoteTag() {
        // The string key passed to PatchProxy differs per method and tells the interceptor which
        // method it is standing in for.
        Object patchResult = PatchProxy.apply(this, AppInfoProvider.class, "2");
        if (patchResult != PatchProxyResult.class) {
            return (String) patchResult;
        }
        // PromoteTagHelper gets its own interception point; without one, the tag comes from the
        // "promote_tag" preference, and an unset preference gives an empty string.
        Object apply = PatchProxy.apply(null, PromoteTagHelper.class, "1");
        String promoteTag;
        if (apply != PatchProxyResult.class) {
            promoteTag = (String) apply;
        } else {
            promoteTag = DefaultPreferences.preferences.getString("promote_tag", "");
        }
        // Fails fast with an exception if the lookup produced null, so callers can rely on the
        // @NotNull contract.
        Intrinsics.checkNotNullExpressionValue(promoteTag, "getPromoteTag(...)");
        return promoteTag;
    }

    @Override
    @Nullable
    public String getDeviceInfo() {
        Object patchResult = PatchProxy.apply(this, AppInfoProvider.class, "3");
        if (patchResult != PatchProxyResult.class) {
            return (String) patchResult;
        } else {
            // Device info is read from the host context only while the app is in the foreground;
            // in the background, DeviceInfoReader.defaultValue is returned without any read.
            return !ActivityContext.getInstance().isAppOnForeground() ? DeviceInfoReader.defaultValue : DeviceInfoReader.read(AppRuntime.companion.getInstance().getHost().getContext());
        }
    }

    @Override
    public boolean isLocationAllowed(@NotNull String biz) {
        Object valueInternal;
        Object patchResult = PatchProxy.applyOneRefs(biz, this, AppInfoProvider.class, "7");
        if (patchResult != PatchProxyResult.class) {
            return (Boolean) patchResult;
        } else {
            // This null check on biz runs only after the PatchProxy interception, so an
            // interceptor sees the raw argument first.
            Intrinsics.checkNotNullParameter(biz, "biz");
            // CityLocator's interception point can decide the answer. Otherwise the decision goes
            // to PrivacyChecker for the "location" permission scoped to biz.
            Object locatorResult = PatchProxy.applyOneRefs(biz, null, CityLocator.class, "36");
            if (locatorResult != PatchProxyResult.class) {
                valueInternal = ((Boolean) locatorResult).booleanValue();
            } else {
                if (PrivacyChecker.getInstance().isAllowed("location", biz)) {
                    valueInternal = true;
                } else
                    valueInternal = false;
            }
            return ((Boolean) valueInternal).booleanValue();
        }
    }

    @Override
    @NotNull
    public String getSolteDorFlag() {
        Object patchResult = PatchProxy.apply(this, AppInfoProvider.class, "10");
        if (patchResult != PatchProxyResult.class) {
            return (String) patchResult;
        } else {
            // The switch is reported as the string "1" when enabled and "0" when not.
            if (SolteDor.isSolteDorEnabled()) {
                return "1";
            } else {
                return "0";
            }
        }
    }

    @Override
    public int getParamType() {
        Object patchResult = PatchProxy.apply(this, AppInfoProvider.class, "4");
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).intValue();
        } else {
            return ParamConfig.getInstance().getParamType();
        }
    }

    @Override
    @Nullable
    public String getDeviceBit() {
        Object patchResult = PatchProxy.apply(this, AppInfoProvider.class, "9");
        if (patchResult != PatchProxyResult.class) {
            return (String) patchResult;
        } else {
            // The device bit and its timestamp come from DeviceBitStore through separate calls, so
            // they are read independently of each other.
            return DeviceBitStore.getDeviceBit();
        }
    }

    @Override
    public long getDeviceBitTime() {
        Object patchResult = PatchProxy.apply(this, AppInfoProvider.class, "8");
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).longValue();
        } else {
            return DeviceBitStore.getDeviceBitTime();
        }
    }

    @Override
    public boolean isStargateEnabled() {
        Object patchResult = PatchProxy.apply(this, AppInfoProvider.class, "1");
        if (patchResult != PatchProxyResult.class) {
            return (Boolean) patchResult;
        } else {
            return StargateGuard.isEnabled();
        }
    }

    @Override
    public boolean isHomeSwitchOn() {
        Object patchResult = PatchProxy.apply(this, AppInfoProvider.class, "6");
        if (patchResult != PatchProxyResult.class) {
            return (Boolean) patchResult;
        } else {
            return HomeSwitch.isOn();
        }
    }

    @Override
    @NotNull
    public String getVisitorMode() {
        Object patchResult = PatchProxy.apply(this, AppInfoProvider.class, "5");
        if (patchResult != PatchProxyResult.class) {
            return (String) patchResult;
        } else {
            return VisitorModeManager.getState();
        }
    }
}
