/*
 * Declares a Readiness contract for the playback lifecycle of a BaseFeed. It covers start and stop
 * notifications, a change callback with a boolean state and an error report carrying a message. It
 * also covers key/value state updates with a flag, a launch from an Activity with
 * LivePlaybackParam, and results delivered through an RxJava Observable.
 */
package app.live.overlay;

import android.app.Activity;

import com.kwai.feature.api.live.service.basic.model.LivePlaybackParam;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.factory.Readiness;

import io.reactivex.Observable;

import androidx.annotation.NonNull;

public interface LivePlaybackCallbacks extends Readiness {
    void onPlaybackStart(@NonNull BaseFeed feed);
    void startPlayback(@NonNull Activity activity, @NonNull LivePlaybackParam param);
    void onPlaybackChanged(@NonNull Activity activity, @NonNull BaseFeed feed, boolean state);
    Observable<Object> getPlaybackResult();
    void onPlaybackError(@NonNull GifshowActivity activity, @NonNull String msg);
    void onPlaybackStop(@NonNull BaseFeed feed);
    void updatePlaybackState(@NonNull Activity activity, @NonNull BaseFeed feed, String key, String value, boolean flag);
}
