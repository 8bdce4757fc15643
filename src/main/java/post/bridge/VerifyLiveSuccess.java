/*
 * A consumer given the loaded ActivityLauncher. It opens the tagged page from the held activity
 * with the page's params, channel id and request code.
 */
package post.bridge;

import com.velbeno.gifshow.activity.GifshowActivity;

import app.featureapi.ActivityLauncher;
import bridgecore.BridgeCallback;
import bridgeresult.LiveUserParams;
import io.reactivex.functions.Consumer;

/** The plugin is loaded: its live user verification page opens, tagged with the channel id. */
public class VerifyLiveSuccess implements Consumer<ActivityLauncher> {
    public final GifshowActivity activity;
    public final LiveUserParams params;
    public final String channelId;
    public final int requestCode;
    public final BridgeCallback<Object> callback;

    public VerifyLiveSuccess(GifshowActivity activity, LiveUserParams params, String channelId, int requestCode,
                             BridgeCallback<Object> callback) {
        this.activity = activity;
        this.params = params;
        this.channelId = channelId;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public void accept(ActivityLauncher launcher) {
        // The callback is not answered here. It is wrapped in a PageResultListener and handed to
        // the launcher, together with requestCode, for the result of this launch.
        launcher.launchPageWithTag(activity, params, channelId, requestCode, new PageResultListener(callback));
    }
}
