/*
 * Declares the operations a media player view exposes: creating it from a Context, setting source,
 * poster, looping and mute, controlling playback, position and duration, a completion listener,
 * and releasing the player. Every method other than createView takes the target View first.
 */
package app.ui.bridge;

import android.content.Context;
import android.view.View;

import app.factory.Readiness;

import com.kwai.video.player.IMediaPlayer;

import androidx.annotation.NonNull;

public interface MediaViewBridge extends Readiness {
    void setSource(View view, String source);
    void pausePlayback(View view);
    boolean isPlaying(View view);
    void setLooping(View view, boolean loop);
    void startPlayback(View view);
    boolean isPrepared(View view);
    void releasePlayer(View view);
    long getPosition(View view);
    void seekTo(View view, long position);
    long getDuration(View view);
    View createView(@NonNull Context context);
    void setMuted(View view, boolean mute);
    void setPoster(View view, String poster);
    void setCompletionListener(View view, IMediaPlayer.OnCompletionListener listener);
}
