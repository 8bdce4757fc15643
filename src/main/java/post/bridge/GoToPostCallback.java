/*
 * Once the camera plugin's API arrives, this asks it for an intent for the page's source and
 * starts that activity. When the intent is null nothing opens, and no one is told, since this
 * class holds no callback.
 */
package post.bridge;

import android.app.Activity;
import android.content.Intent;

import app.featureapi.CameraEntryApi;
import bridgeapi.GoToPostParams;
import io.reactivex.functions.Consumer;

/** The camera plugin is loaded: its shooting page opens, for the page's source. */
public class GoToPostCallback implements Consumer<CameraEntryApi> {
    public final Activity activity;
    public final GoToPostParams params;

    public GoToPostCallback(Activity activity, GoToPostParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void accept(CameraEntryApi api) {
        Intent intent = api.createTabIntent(activity, params.mSource);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
