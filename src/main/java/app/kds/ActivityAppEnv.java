/*
 * Supplies the dependency bundle that KdsConfigProvider builds with the app start time, the
 * current activity and the foreground flag, each read from static app-wide state.
 */
package app.kds;

import android.app.Activity;

import appinfo.AppLaunchInfo;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.SystemUtil;

import app.monitor.ActivityUtils;

import app.dependencies.ActivityTracker;

import org.jetbrains.annotations.Nullable;

public final class ActivityAppEnv implements ActivityTracker {

    @Override
    public long getAppStartTime() {
        // Returned exactly as AppLaunchInfo holds it; nothing here converts or caches it.
        return AppLaunchInfo.appStartTime;
    }

    @Nullable
    @Override
    public Activity getCurrentActivity() {
        // A patch result other than the PatchProxyResult.class sentinel replaces the lookup;
        // otherwise the ActivityContext instance answers, and the result may be null.
        Object obj = PatchProxy.apply(this, ActivityAppEnv.class, "2");
        if (obj != PatchProxyResult.class) {
            return (Activity) obj;
        }
        ActivityContext wrapper = ActivityContext.getInstance();
        return wrapper.getCurrentActivity();
    }

    @Override
    public boolean isAppForeground() {
        Object obj = PatchProxy.apply(this, ActivityAppEnv.class, "1");
        if (obj != PatchProxyResult.class) {
            return (boolean) obj;
        }
        String tag = SystemUtil.TAG;
        return ActivityUtils.isForeground;
    }
}
