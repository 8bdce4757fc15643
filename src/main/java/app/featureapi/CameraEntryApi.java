/*
 * Declares the PostPlugin contract for a camera entry. It builds Intents for camera, picker,
 * select, tab, share and take-picture screens, and starts flows from a MediaModel, its Info or a
 * QPhoto. It also builds UploadAction objects from PublishParams with an UploadListener, and
 * exposes camera, album, beauty and init configuration. The nested CameraTabConfig is the
 * Serializable input to createSelectIntent. CameraConfig is the only configuration here with both
 * a setter and a getter.
 */
package app.featureapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.kwai.gifshow.post.api.core.model.TakePictureType;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import album.AlbumConfig;

import creation.ActionData;
import creation.CameraConfig;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import media.MediaModel;

import publish.task.PublishParams;
import publish.task.UploadAction;
import publish.task.UploadListener;

import app.util3.PostPlugin;

public interface CameraEntryApi extends PostPlugin {

    /**
     * Plain Serializable holder with public mutable fields and no constructor logic, so callers
     * fill it field by field; mTabs is a List<String>, and it serializes only if the list instance
     * itself is Serializable.
     */
    public static final class CameraTabConfig implements Serializable {
        /**
         * Fixed serialization id: keep it unchanged while the class changes, because a different
         * value makes Java deserialization of instances serialized earlier fail with
         * InvalidClassException.
         */
        public static final long serialVersionUID = -8375857957987162421L;

        public String mDefaultTab;

        public int mIconRes;

        public String mLogSource;

        public String mMessageTargetName;

        public List<String> mTabs;

        public String mTaskId;

        public String mTitle;
    }


    boolean isRecording();
    boolean canOpen(Activity activity);


    View createView(Activity activity);


    BaseFragment getCurrentFragment();

    String getPageName(Activity activity);

    String getSource();

    Object getLastState(Activity activity);
    long getLastUpdateTime();


    Intent createCameraIntent(MediaModel model);
    /**
     * Only activity and source carry NonNull; gameId and addMusicParams have no annotation, and
     * galleryEntryValue is a primitive int, so it always has a value.
     */
    Intent createPickerIntent(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull String source, String gameId, int galleryEntryValue, String addMusicParams);
    Intent createSelectIntent(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull CameraEntryApi.CameraTabConfig cameraTabConfig);
    Intent createTabIntent(Activity activity, String source);
    Intent createShareIntent(Activity activity, String bizType, String source, String mediaPath);
    Intent createTakePictureIntent(Activity activity, TakePictureType takePictureType, String path);

    boolean checkIntent(Intent intent);

    /**
     * All four parameters are NonNull; startWithInfo below takes the same activity and info, but
     * an unannotated extras Bundle in place of the photo and action data.
     */
    void startWithPhoto(@androidx.annotation.NonNull GifshowActivity activity, @androidx.annotation.NonNull MediaModel.Info info, @androidx.annotation.NonNull QPhoto photo, @androidx.annotation.NonNull ActionData actionData);
    void startWithInfo(@androidx.annotation.NonNull GifshowActivity activity, @androidx.annotation.NonNull MediaModel.Info info, Bundle extras);
    void startWithMedia(Activity activity, MediaModel model);
    void prepareMedia(Activity activity, MediaModel model);
    void processFile(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull File file);

    UploadAction buildModel(@androidx.annotation.NonNull PublishParams params, @androidx.annotation.NonNull UploadListener uploadListener, @androidx.annotation.NonNull MediaModel.Info info, String source);
    /**
     * Same as buildModel except that no source String is passed.
     */
    UploadAction buildOpenModel(@androidx.annotation.NonNull PublishParams params, @androidx.annotation.NonNull UploadListener uploadListener, @androidx.annotation.NonNull MediaModel.Info info);


    void setConfig(CameraConfig cameraConfig);

    boolean isFragmentVisible(Fragment targetFragment);


    /**
     * Declared NonNull, unlike getAlbumConfig, getBeautyConfig and getInitProvider, so callers can
     * use the result without a null check.
     */
    @androidx.annotation.NonNull
    CameraConfig getCameraConfig();
    AlbumConfig getAlbumConfig();
    com.kwai.feature.post.api.componet.prettify.beauty.BeautyConfig getBeautyConfig();
    com.kwai.framework.init.InitProvider getInitProvider();

    void release();



}
