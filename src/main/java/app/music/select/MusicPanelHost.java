/*
 * Declares what a PostPlugin implementation provides around Music: opening a panel from a
 * BaseFragment and dismissing it, downloading a Music to a File, selecting or uploading music for
 * a GifshowActivity, attaching music to an UploadDraftContext, and looking music up by id. It also
 * exposes the reporter, intent, helper and init module that implementations supply.
 */
package app.music.select;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.kuaishou.android.model.music.Music;
import com.kwai.feature.post.api.music.data.MusicSource;
import com.kwai.feature.post.api.music.interfaces.CloudMusicHelper;
import com.kwai.framework.init.InitModule;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import draft.UploadDraftContext;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import app.feed.log.LogPageInfo;

import musicpanel.MusicReporter;
import musicpanel.MusicSelectCallback;
import musicpanel.MusicUploadCallback;

import musicselect.MusicSelectListener;

import app.util3.PostPlugin;

public interface MusicPanelHost extends PostPlugin {
    /**
     * Returns nothing, so the choice reaches the caller only through the MusicSelectListener; the
     * remaining arguments are handed to the implementation as given.
     */
    void openMusicPanel(BaseFragment baseFragment, int panelType, MusicSelectListener musicSelectListener, int requestCode, String source, int options, LogPageInfo logPageInfo);

    /**
     * Emits the Music paired with its File, so subscribers keep both together without a second
     * lookup.
     */
    Observable<Pair<Music, File>> downloadMusicFile(int type, Music music);

    void dismissPanel();

    InitModule getInitModule();

    /**
     * The outcome is delivered through the MusicSelectCallback, since the method itself returns
     * nothing.
     */
    void selectMusic(GifshowActivity gifshowActivity, Music music, MusicSource musicSource, MusicSelectCallback callback, boolean autoPlay, boolean finishAfter);

    void attachMusic(@androidx.annotation.NonNull UploadDraftContext uploadDraftContext, Music music);

    void startMusicUpload(GifshowActivity gifshowActivity, @androidx.annotation.NonNull Music music, MusicSource musicSource, long start, long end, boolean autoPlay, boolean finishAfter, MusicUploadCallback callback);

    /**
     * Takes id strings and emits one List of Music for the whole request.
     */
    Observable<List<Music>> queryMusicList(List<String> musicIds);

    void setSearchKeyword(String keyword);

    MusicReporter getMusicReporter();

    Intent createMusicIntent(Context context);

    CloudMusicHelper getCloudMusicHelper();
}
