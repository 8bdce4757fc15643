package yearalbum;

import android.app.Activity;

import app.util3.PostPlugin;

/** The year album of the post plugin: its downloaded resources and its page. */
public interface YearAlbumService extends PostPlugin {
    void preloadResource();

    void clearResource();

    void launch(Activity activity, YearAlbumRequest request);
}
