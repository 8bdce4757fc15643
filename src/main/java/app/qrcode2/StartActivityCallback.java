/*
 * Route callback that ignores the task result and starts, on the activity it was given, the intent
 * returned by createHomeIntent from the IntentFactory in FactoryHolder.
 */
package app.qrcode2;

import android.app.Activity;

import app.factory.FactoryHolder;
import app.router.RouteResultCallback;
import routeresult.TaskResult;
import intent.IntentFactory;

public final class StartActivityCallback implements RouteResultCallback {
    public final Activity activity;

    public StartActivityCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final TaskResult taskResult) {
        Activity target = this.activity;
        target.startActivity(((IntentFactory) FactoryHolder.get(810507122)).createHomeIntent(target));
    }
}
