/*
 * Delegate that gives the login navigator a way to reach the home screen: its start methods go
 * through LLHomeActivity's launcher, and its queries return fixed answers. It reports itself
 * disabled, exposes no home activity instance and never asks to skip an activity; getTabIndex and
 * isHomeActivity are the only queries that touch their argument.
 */
package home;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.kwai.llmerchant.home.LLHomeActivity;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

public class LLHomeRouterCallbacks implements login.LoginNavigator.Delegate {
    @Override
    public int getTabIndex(Activity activity) {
        Object applyOneRefs = PatchProxy.applyOneRefs(activity, this, LLHomeRouterCallbacks.class, "4");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Number) applyOneRefs).intValue();
        }
        // The cast throws ClassCastException for any activity other than LLHomeActivity, and
        // requireNonNull throws for null, so only a home activity gets the fixed tab index 0.
        Objects.requireNonNull((LLHomeActivity) activity);
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Activity getHomeActivity() {
        return null;
    }


    @Override
    public boolean isHomeActivity(Context context) {
        // A null context is not an instance of anything, so it yields false.
        return (context instanceof LLHomeActivity);
    }

    @Override
    public void startHome(Context context) {
        if (PatchProxy.applyVoidOneRefs(context, this, LLHomeRouterCallbacks.class, "1")) {
            return;
        }
        LLHomeActivity.launcher.launchFrom(context);
    }

    @Override
    public void startHomeWithExtras(Context context, Bundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(context, bundle, this, LLHomeRouterCallbacks.class, "2")) {
            return;
        }
        // Passes a null Uri so only the extras bundle is forwarded; startHomeWithUri does the
        // reverse, passing a null bundle.
        LLHomeActivity.launcher.launchWithData(context, null, bundle);
    }

    @Override
    public void startHomeWithUri(Context context, Uri uri) {
        if (PatchProxy.applyVoidTwoRefs(context, uri, this, LLHomeRouterCallbacks.class, "3")) {
            return;
        }
        LLHomeActivity.Launcher launcher = LLHomeActivity.launcher;
        Objects.requireNonNull(launcher);
        // PatchProxy is consulted twice, once for this delegate's method and once for the
        // launcher's own method, and either can take over the launch.
        if (PatchProxy.applyVoidTwoRefs(context, uri, launcher, LLHomeActivity.Launcher.class, "4")) {
            return;
        }
        launcher.launchWithData(context, uri, null);
    }

    @Override
    public boolean shouldSkip(Activity activity) {
        return false;
    }
}
