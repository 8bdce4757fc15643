package post.bridge;

import android.app.Activity;

import com.kwai.framework.activitycontext.ActivityContext;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.io.Serializable;

import bridgeapi.AsyncParams;
import bridgeapi.AsyncParams2;
import bridgeapi.StoreParams;
import bridgecore.BridgeCallback;

/** The screen that post bridge calls without an activity of their own work on. */
public final class ActivityHelper {
    public static final Tracker tracker = new Tracker();

    private ActivityHelper() {
    }

    /** The page's store values go to the post plugin's store; the call has no answer. */
    public static void setStore(StoreParams params) {
        new PluginTask<Serializable>("setStore", params, null).run();
    }

    public static void runAsync(AsyncParams params, BridgeCallback<Serializable> callback) {
        new PluginTask<>("runAsync", params, callback).run();
    }

    public static void runAsyncTwo(AsyncParams2 params, BridgeCallback<Serializable> callback) {
        new PluginTask<>("runAsyncTwo", params, callback).run();
    }

    /** The app's current screen, when it is one of the app's own (GifshowActivity) screens. */
    public static final class Tracker {
        public GifshowActivity getCurrent() {
            Activity activity = ActivityContext.getInstance().getCurrentActivity();
            return activity instanceof GifshowActivity ? (GifshowActivity) activity : null;
        }
    }
}
