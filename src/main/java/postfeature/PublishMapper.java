package postfeature;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import app.featureapi.CreationNavigator;
import app.util3.PostPluginManager;
import bridgeapi.AtlasParams;
import editorimage.EditorImageInfo;
import io.reactivex.functions.Function;

/**
 * Second step of postAtlas2: the post plugin's editor page for the atlas pictures, which it reads
 * as an album pick ("album_data_list").
 */
public class PublishMapper implements Function<ArrayList<EditorImageInfo>, Intent> {
    public final AtlasParams params;
    public final Activity activity;

    public PublishMapper(AtlasParams params, Activity activity) {
        this.params = params;
        this.activity = activity;
    }

    @Override
    public Intent apply(ArrayList<EditorImageInfo> images) {
        CreationNavigator navigator = PostPluginManager.getPlugin(CreationNavigator.class);
        if (navigator == null) {
            throw new IllegalStateException("post plugin is not ready");
        }
        return navigator.createEditIntent(activity).putExtra("album_data_list", images);
    }
}
