/*
 * Intent factory for the home screen that starts LLHomeActivity or builds its launch intent
 * through the activity's static launcher. It always reports itself available; startHomeWithParams
 * and prepare do nothing, so any RouteParams passed in are dropped.
 */
package home;

import android.content.Context;
import android.content.Intent;

import com.kwai.llmerchant.home.LLHomeActivity;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import route.RouteParams;

public class LLHomeRouteImpl implements intent.IntentFactory {
    @Override
    public void startHome(Context context) {
        if (PatchProxy.applyVoidOneRefs(context, this, LLHomeRouteImpl.class, "1")) {
            return;
        }
        LLHomeActivity.launcher.launchFrom(context);
    }

    @Override
    public void startHomeWithParams(Context context, RouteParams params) {
    }

    @Override
    public void prepare(Context context) {
    }

    @Override
    public Intent createHomeIntent(Context context) {
        // A patched Intent from PatchProxy replaces the one the launcher would build.
        Object result = PatchProxy.applyOneRefs(context, this, LLHomeRouteImpl.class, "2");
        if (result != PatchProxyResult.class) {
            return (Intent) result;
        }
        return LLHomeActivity.launcher.createIntent(context);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
