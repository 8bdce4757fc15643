/*
 * Declares a PostPlugin contract for magic faces. It covers applying one, and fetching or loading
 * a MediaModel.Info for a SimpleMagicFace as an Observable. It also reads a face id or name from
 * an Intent, loads a face by id or a list by source and tab, and handles scan results.
 */
package app.featureapi;

import android.app.Activity;
import android.content.Intent;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.SimpleMagicFace;

import api.ApiResult;

import java.util.List;

import media.MediaModel;

import io.reactivex.Observable;

import app.util3.PostPlugin;

public interface MagicFaceApi extends PostPlugin {
    /**
     * Plain holder with public fields; they keep Java's default zero values until a caller sets
     * them.
     */
    public static class MagicFaceInfo
    {
        public long updateTime;
        public int faceType;
        public long faceId;
        public int status;
    }

    boolean applyMagicFace(Activity activity, String source, Runnable runnable);
    Observable<MediaModel.Info> fetchMagicFace(@androidx.annotation.NonNull GifshowActivity activity, @androidx.annotation.NonNull SimpleMagicFace magicFace);
    MagicFaceInfo getFaceInfo();
    String getFaceId(Intent intent);
    String getFaceName(Intent intent);

    Observable<ApiResult> loadFaceById(long faceId);
    Observable<List<Object>> loadFaceList(String source, String tab);

    /**
     * Same NonNull inputs as fetchMagicFace plus an unannotated source String.
     */
    Observable<MediaModel.Info> loadMagicFace(@androidx.annotation.NonNull GifshowActivity activity, @androidx.annotation.NonNull SimpleMagicFace magicFace, String source);

    /**
     * Opens the studio tool for a scanned studio:// code; callback, if any, runs once it is done.
     */
    void handleScanResult(Activity activity, String qrCodeResult, Runnable callback);


}
