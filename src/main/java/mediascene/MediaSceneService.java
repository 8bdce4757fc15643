package mediascene;

import android.app.Activity;

import app.util3.PostPlugin;

/** The media scene pages of the post plugin. */
public interface MediaSceneService extends PostPlugin {
    void launch(Activity activity, MediaSceneLaunchRequest request);
}
