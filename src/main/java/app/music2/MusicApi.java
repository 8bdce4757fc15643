/*
 * Interface for music features: opening music screens, building intents and tab indicators,
 * creating and recognizing music fragments, applying a played track to a video context, recording,
 * sharing and uploading a music file. Only the upload method carries Retrofit part annotations,
 * and it returns an RxJava Observable. It extends PostPlugin.
 */
package app.music2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kwai.gifshow.post.api.core.camerasdk.model.VideoContext;
import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;
import com.kwai.library.widget.viewpager.tabstrip.PagerTabIndicator;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import app.util3.PostPlugin;

import musicfragment.MusicFragmentHost;

import okhttp3.MultipartBody;

import app.login2.ApiResult;

import retrofit2.http.Part;

public interface MusicApi extends PostPlugin {

    /**
     * Starts the screen directly, unlike createMusicListIntent, which only returns an Intent.
     */
    void launchMusicActivity(Activity activity, Bundle bundle);

    PagerTabIndicator createTabIndicator(PagerSlidingTabStrip.TabSpec tabSpec, Bundle bundle, boolean isOriginalMusic);

    void applyMusicToVideo(VideoContext videoContext, MusicPlayContext musicPlayContext);


    void openMusicCategory(Activity activity, String categoryName, MusicType musicType, String source);


    void setMusicTabVisible(@NonNull Fragment fragment, boolean visible);


    /**
     * Returns a MusicFragmentHost rather than a Fragment; isMusicFragment tests whether a given
     * Fragment is a music fragment.
     */
    MusicFragmentHost createMusicFragment(Bundle bundle);


    boolean isMusicFragment(@NonNull Fragment fragment);


    /**
     * The file goes as an OkHttp multipart part alongside photoId. The call returns a Observable wrapping
     * ApiResult rather than the result itself.
     */
    Observable<ApiResult> uploadMusicFile(@Part MultipartBody.Part body, @Part("photoId") String photoId);

    /**
     * Only builds the Intent, so the caller decides how and when to start it.
     */
    Intent createMusicListIntent(Activity activity);

    void startMusicRecord(Activity activity, String categoryName, MusicType musicType);

    void shareMusic(Activity activity, Music music, String source, String fileSource);

    /**
     * Like createMusicListIntent, this returns an Intent for the caller to start.
     */
    Intent createMusicSearchIntent(Activity activity);
}
