/*
 * Declares what a PostPlugin implementation provides for an album picker: launching and
 * initialising it from a Context, open and close events carrying the GifshowActivity and
 * IAlbumMainFragment, restoring from a Bundle, the selected MediaItem list, media queries by ids,
 * paths or page, and publish submission and result reporting keyed by task id. Every method is
 * abstract, so call order and threading are left to implementations.
 */
package app.album.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.kwai.framework.init.InitModule;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.album.IAlbumMainFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import media.MediaItem;

import app.util3.PostPlugin;

public interface AlbumPickerBridge extends PostPlugin {
    ArrayList<MediaItem> getSelectedItems();

    void onAlbumOpened(GifshowActivity gifshowActivity, IAlbumMainFragment iAlbumMainFragment);

    boolean restoreFromBundle(Bundle bundle);

    void onAlbumClosed(GifshowActivity gifshowActivity, IAlbumMainFragment iAlbumMainFragment);

    void initAlbum(Context context);

    /**
     * Both the id set and the returned Observable are marked non-null, so callers pass an empty
     * set rather than null.
     */
    @androidx.annotation.NonNull
    Observable<Object> queryMediaByIds(@androidx.annotation.NonNull Set<Long> ids);

    void reportUploadResult(String taskId, String message, boolean success);

    InitModule getInitModule();

    void submitPublish(String taskId, @androidx.annotation.NonNull Activity activity, boolean retry, String source, String extra);

    /**
     * Unlike queryMediaByIds, the path list carries no non-null mark, though the returned
     * Observable does.
     */
    @androidx.annotation.NonNull
    Observable<Object> queryMediaByPaths(List<String> paths);

    void launchAlbum(Context context, Bundle bundle, boolean cache);

    boolean isSupportedType(String type);

    void setEnabled(boolean enabled);

    /**
     * Unlike the other queries, this one emits a List, picked by an int type and an offset and
     * count window.
     */
    Observable<List<Object>> queryPage(int type, int offset, int count);
}
