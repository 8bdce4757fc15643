/*
 * Once the plugin's ActivityLauncher arrives, this launches its page on the given activity with
 * the stored params under request code 7. A PageResultListener answers the bridge callback when
 * that page closes: success on RESULT_OK, error 0 for anything else.
 */
package post.bridge;

import com.velbeno.gifshow.activity.GifshowActivity;

import app.featureapi.ActivityLauncher;
import bridgeapi.CertVideoParams;
import bridgecore.BridgeCallback;
import io.reactivex.functions.Consumer;

/** The plugin is loaded: its certification video page opens with the page's params (request code 7). */
public class CertVideoCallback implements Consumer<ActivityLauncher> {
    public final GifshowActivity activity;
    public final CertVideoParams params;
    public final BridgeCallback<Object> callback;

    public CertVideoCallback(GifshowActivity activity, CertVideoParams params, BridgeCallback<Object> callback) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void accept(ActivityLauncher launcher) {
        launcher.launchPage(activity, params, 7, new PageResultListener(callback));
    }
}
