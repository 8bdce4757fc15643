/*
 * Operations the music panel calls into: starting a music picker for a result, opening a music
 * page or building its intent, showing a confirmation dialog, binding a photo's music, playing a
 * track and showing its menu.
 */
package app.music2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import callback.ActivityResultListener;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;

import androidx.annotation.NonNull;

import metrics.PageMetrics;

import panel.PanelCallbackBase;

/**
 *  跟 Music 有关的外部逻辑调用
 */
public interface MusicPanelCallback extends PanelCallbackBase {

    /**
     * requestCode lets the caller match the picker's result in its activity-result handling.
     */
    void startMusicPicker(Activity activity, Music music, int requestCode, int entryType);

    void openMusicPage(Activity activity, Music music);


    Intent createMusicIntent(Activity activity, Music music, int entryType);

    /**
     * The lyric-book and remove actions are passed as Runnables, so the caller decides what each
     * does.
     */
    void showConfirmDialog(@NonNull GifshowActivity activity, ActivityResultListener listener, Runnable showLyricBook, Runnable removeMusic, MusicMetadata musicMetadata, boolean dismissVisibility, boolean showCancelListener);

    void bindPhotoMusic(@NonNull GifshowActivity activity, @NonNull QPhoto photoDetailParam, @NonNull PageMetrics smMatrixPhotoMetas);

    void playMusic(GifshowActivity activity, Music music, boolean fromRandomChoice, Bundle bundle);

    void showMusicMenu(GifshowActivity activity, Music music, Bundle bundle);


}
