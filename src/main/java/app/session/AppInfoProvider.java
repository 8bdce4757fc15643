/*
 * Supplies the app version, device id, global id and current user id that AnalyticsHub reads
 * through its AppInfoSource interface, each taken from a global environment, identity or user
 * value. Each of these four getters first offers the call to PatchProxy under its own string key
 * and returns that value instead whenever it is not the PatchProxyResult.class marker.
 */
package app.session;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import identity.DeviceIdentity;
import env.AppEnvironment;
import app.share3.AnalyticsHub;

import org.jetbrains.annotations.NotNull;

public final class AppInfoProvider implements AnalyticsHub.AppInfoSource {
    @Override
    @NotNull
    public String getAppInfo() {
        // Returns an empty string rather than null to keep the @NotNull contract, and unlike the
        // patched getters it has no PatchProxy hook.
        return "";
    }

    @Override
    @NotNull
    public String getAppVersion() {
        Object apply = PatchProxy.apply(this, AppInfoProvider.class, "1");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return AppEnvironment.VERSION;
    }

    @Override
    @NotNull
    public String getDeviceId() {
        Object apply = PatchProxy.apply(this, AppInfoProvider.class, "2");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return AppEnvironment.DEVICE_ID;
    }

    @Override
    @NotNull
    public String getGlobalId() {
        Object apply = PatchProxy.apply(this, AppInfoProvider.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return DeviceIdentity.getEGID();
    }

    @Override
    @NotNull
    public String getSessionId() {
        // Same as getAppInfo: an empty, non-null value with no PatchProxy hook.
        return "";
    }

    @Override
    @NotNull
    public String getUserId() {
        Object apply = PatchProxy.apply(this, AppInfoProvider.class, "4");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return QCurrentUser.ME.getId();
    }
}
