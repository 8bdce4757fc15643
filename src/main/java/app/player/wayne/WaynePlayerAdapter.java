/*
 * Adapts an IWaynePlayer to the IPlayer interface so that code written against IPlayer can drive
 * it. The constructor builds the one wrapped player from WayneBuildData, and every other method
 * forwards to that same instance. Most calls map one to one; a few are mapped: setLooping picks a
 * cache mode, reset asks for a playback retry, show adds a subtitle, and set*Listener registers
 * through the player's add* calls. Every method except the constructor and setAudioStreamType
 * first offers the call to PatchProxy under its own key string, and skips the player if the proxy
 * handles it. Listeners added this way stay on the player until their matching remove method is
 * called with the same object.
 */
package app.player.wayne;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.kwai.kds.player.IPlayer;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.kwai.video.wayne.player.listeners.OnPlayerLoadingChangedListener;
import com.kwai.video.wayne.player.listeners.OnPlayerStateChangedListener;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;
import com.kwai.video.wayne.player.main.IWaynePlayer;
import com.kwai.video.wayne.player.main.PlayerState;
import com.kwai.video.wayne.player.main.WaynePlayerFactory;
import com.kwai.video.wayne.player.subtitle.ISubtitleInfoListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class WaynePlayerAdapter implements IPlayer {

    /**
     * The single player behind every call. It is final and public, so outside code can reach it
     * directly, which skips the PatchProxy step each adapter method runs first.
     */
    public final IWaynePlayer player;

    /**
     * A null buildData fails at once with Kotlin's IllegalArgumentException. A null result from
     * the factory raises IllegalStateException, so a constructed adapter always holds a non-null
     * player.
     */
    public WaynePlayerAdapter(@NotNull WayneBuildData buildData) {
        Intrinsics.checkParameterIsNotNull(buildData, "buildData");
        IWaynePlayer player = WaynePlayerFactory.createPlayer(buildData);
        Intrinsics.checkExpressionValueIsNotNull(player, "WaynePlayerFactory.createPlayer(buildData)");
        this.player = player;
    }

    @Override
    public void addOnPlayerStateChangedListener(@NotNull OnPlayerStateChangedListener listener) {
        // PatchProxy gets the first look, keyed by this method's string. A true result means the
        // call was handled there, and the player must not see it. This check runs before the null
        // check, so a handled call returns even for a null listener.
        if (PatchProxy.applyVoidOneRefs(listener, this, WaynePlayerAdapter.class, "26")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        player.registerPlayerStateChangedListener(listener);
    }

    @Override
    public void addSubtitleInfoListener(@NotNull ISubtitleInfoListener listener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, WaynePlayerAdapter.class, "49")) {
            return;
        }
        // The label in the null-check message differs from the parameter name; it only affects the
        // text of the exception.
        Intrinsics.checkParameterIsNotNull(listener, "infoListener");
        player.setSubtitleInfoListener(listener);
    }

    @Override
    public void closeSubtitle() {
        if (PatchProxy.applyVoid(this, WaynePlayerAdapter.class, "50")) {
            return;
        }
        player.closeSubtitle();
    }

    @Override
    @Nullable
    public PlayerState getPlayerState() {
        // apply returns the PatchProxyResult class object itself as a "not handled" sentinel. Any
        // other value is the patched result and is cast to the return type.
        Object apply = PatchProxy.apply(this, WaynePlayerAdapter.class, "5");
        if (apply != PatchProxyResult.class) {
            return (PlayerState) apply;
        }

        return player.getState();
    }

    @Override
    public long getDuration() {
        Object apply = PatchProxy.apply(this, WaynePlayerAdapter.class, "6");
        if (apply != PatchProxyResult.class) {
            // The patched value arrives boxed, so it is read through Number rather than cast to
            // Long; an Integer 5000 still yields 5000L here.
            return ((Number) apply).longValue();
        }

        return player.getDuration();
    }

    @Override
    public void pause() {
        if (PatchProxy.applyVoid(this, WaynePlayerAdapter.class, "34")) {
            return;
        }
        player.pause();
    }

    @Override
    public void prepareAsync() {
        if (PatchProxy.applyVoid(this, WaynePlayerAdapter.class, "30")) {
            return;
        }
        player.prepareAsync();
    }

    @Override
    public void releaseAsync() {
        if (PatchProxy.applyVoid(this, WaynePlayerAdapter.class, "47")) {
            return;
        }
        player.releaseAsync();
    }

    @Override
    public void removeOnLoadingChangedListener(@NotNull OnPlayerLoadingChangedListener listener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, WaynePlayerAdapter.class, "23")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        player.removeOnPlayerLoadingChangedListener(listener);
    }

    @Override
    public void removeOnPlayerStateChangedListener(@NotNull OnPlayerStateChangedListener listener
    ) {
        if (PatchProxy.applyVoidOneRefs(listener, this, WaynePlayerAdapter.class, "25")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        player.unregisterPlayerStateChangedListener(listener);
    }

    @Override
    public void setAudioStreamType(int audioStreamType) {
    }

    @Override
    public void setLooping(boolean looping) {
        // The primitive variants take the class and key first, then the receiver and the raw
        // boolean, unlike the order used by applyVoid.
        if (PatchProxy.applyVoidBoolean(WaynePlayerAdapter.class, "28", this, looping)) {
            return;
        }

        // Looping maps to cache mode 0 on the player's cache aspect and non-looping maps to mode
        // 4. No other player setting is touched. Each call overwrites the mode, so the last call
        // wins.
        if (looping) {
            player.getAspectAwesomeCache().setCacheMode(0);
            return;
        }
        player.getAspectAwesomeCache().setCacheMode(4);

    }

    @Override
    public void setSubtitleEnabled(boolean enabled) {
        if (PatchProxy.applyVoidBoolean(WaynePlayerAdapter.class, "33", this, enabled)) {
            return;
        }

        // The flag goes straight to the player; it does not load a subtitle, which show does
        // separately.
        player.setSubtitleEnabled(enabled);
    }

    @Override
    public void start() {
        if (PatchProxy.applyVoid(this, WaynePlayerAdapter.class, "35")) {
            return;
        }

        player.start();
    }

    @Override
    public void stepFrame() {
        if (PatchProxy.applyVoid(this, WaynePlayerAdapter.class, "44")) {
            return;
        }
        // Forwarded without a state check, so whether stepping is valid in the current state is up
        // to the player.
        player.stepFrame();
    }

    @Override // IPlayer
    public void reset() {
        if (PatchProxy.applyVoid(this, WaynePlayerAdapter.class, "39")) {
            return;
        }
        // IPlayer.reset is served by retryPlayback with the reason string "error", so the state
        // after reset is whatever the player's retry produces.
        player.retryPlayback("error");
    }

    @Override // IPlayer
    public void addOnLoadingChangedListener(
            @NotNull OnPlayerLoadingChangedListener listener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, WaynePlayerAdapter.class, "24")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        player.addOnPlayerLoadingChangedListener(listener);
    }

    /**
     * Both the subtitle uri and the view that shows it are checked before the call. The subtitle
     * is then added with the flag set to true and rendered into subtitleView.
     */
    @Override
    public void show(@NotNull String uri, @NotNull TextView subtitleView) {
        // The patch check runs before both null checks, so a handled call returns even if uri or
        // subtitleView is null.
        if (PatchProxy.applyVoidTwoRefs(uri, subtitleView, this, WaynePlayerAdapter.class, "48")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        Intrinsics.checkParameterIsNotNull(subtitleView, "subtitleView");
        player.addSubtitle(uri, true, subtitleView);
    }

    @Override // IPlayer
    public void setOnProgressChangeListener(
            @Nullable OnProgressChangeListener onProgressChangeListener) {
        if (PatchProxy.applyVoidOneRefs(onProgressChangeListener, this, WaynePlayerAdapter.class, "21")) {
            return;
        }
        // No null check here, so a null listener reaches the player as is. This adds rather than
        // replaces, so a second call leaves the first listener attached until
        // removeOnProgressChangeListener gets that object.
        player.addOnProgressChangeListener(onProgressChangeListener);
    }

    @Override // IPlayer
    public int getVideoHeight() {
        Object apply = PatchProxy.apply(this, WaynePlayerAdapter.class, "2");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Values come straight from the player with no scaling, so they are in the player's own
        // units and may be 0 before the video size is known.
        return player.getVideoHeight();
    }

    @Override // IPlayer
    public int getVideoSarDen() {
        // Sample aspect ratio is split into a numerator and a denominator. A display width follows
        // as width * num / den: for example, 720 * 4 / 3 = 960.
        Object apply = PatchProxy.apply(this, WaynePlayerAdapter.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        return player.getVideoSarDen();
    }

    @Override // IPlayer
    public int getVideoSarNum() {
        Object apply = PatchProxy.apply(this, WaynePlayerAdapter.class, "3");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        return player.getVideoSarNum();
    }

    @Override // IPlayer
    public int getVideoWidth() {
        Object apply = PatchProxy.apply(this, WaynePlayerAdapter.class, "1");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Paired with getVideoHeight. Both read the same player with no caching, so they reflect
        // its size at the moment of each call.
        return player.getVideoWidth();
    }

    @Override // IPlayer
    public void removeOnProgressChangeListener(
            @Nullable OnProgressChangeListener onProgressChangeListener) {
        if (PatchProxy.applyVoidOneRefs(onProgressChangeListener, this, WaynePlayerAdapter.class, "22")) {
            return;
        }
        player.removeOnProgressChangeListener(onProgressChangeListener);
    }

    @Override // IPlayer
    public long getCurrentPosition() {
        Object apply = PatchProxy.apply(this, WaynePlayerAdapter.class, "31");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).longValue();
        }
        // No unit conversion happens here, so position, duration and seekTo values all travel in
        // whatever unit the player uses.
        return player.getCurrentPosition();
    }

    @Override // IPlayer
    @Nullable
    public String getVodStatJson() {
        Object apply = PatchProxy.apply(this, WaynePlayerAdapter.class, "42");
        if (apply != PatchProxyResult.class) {
            // A patched result is cast straight to String, so it must be a String or null.
            return (String) apply;
        }
        player.getLastVideoPts();
        return player.getVodStatJson();
    }

    @Override // IPlayer
    public int getBufferedPercentage() {
        Object apply = PatchProxy.apply(this, WaynePlayerAdapter.class, "38");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // The percentage is passed through with no clamping to 0..100.
        return player.getBufferedPercentage();
    }

    @Override // IPlayer
    public void removeOnBufferingUpdateListener(
            @Nullable IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        if (PatchProxy.applyVoidOneRefs(onBufferingUpdateListener, this, WaynePlayerAdapter.class, "20")) {
            return;
        }
        // The remove methods pass null through unchecked. A listener is only detached if the same
        // object was given to the matching set method.
        player.removeOnBufferingUpdateListener(onBufferingUpdateListener);
    }

    @Override // IPlayer
    public void removeOnCompletionListener(
            @Nullable IMediaPlayer.OnCompletionListener onCompletionListener) {
        if (PatchProxy.applyVoidOneRefs(onCompletionListener, this, WaynePlayerAdapter.class, "12")) {
            return;
        }
        player.removeOnCompletionListener(onCompletionListener);
    }

    @Override // IPlayer
    public void removeOnErrorListener(
            @Nullable IMediaPlayer.OnErrorListener onErrorListener) {
        if (PatchProxy.applyVoidOneRefs(onErrorListener, this, WaynePlayerAdapter.class, "14")) {
            return;
        }
        player.removeOnErrorListener(onErrorListener);

    }

    @Override // IPlayer
    public void removeOnInfoListener(
            @Nullable IMediaPlayer.OnInfoListener onInfoListener) {
        if (PatchProxy.applyVoidOneRefs(onInfoListener, this, WaynePlayerAdapter.class, "16")) {
            return;
        }
        player.removeOnInfoListener(onInfoListener);
    }

    @Override // IPlayer
    public void removeOnPreparedListener(
            @Nullable IMediaPlayer.OnPreparedListener onPreparedListener) {
        if (PatchProxy.applyVoidOneRefs(onPreparedListener, this, WaynePlayerAdapter.class, "8")) {
            return;
        }
        player.removeOnPreparedListener(onPreparedListener);

    }

    @Override // IPlayer
    public void removeOnSeekCompleteListener(
            @Nullable IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
        if (PatchProxy.applyVoidOneRefs(onSeekCompleteListener, this, WaynePlayerAdapter.class, "18")) {
            return;
        }
        player.removeOnSeekCompleteListener(onSeekCompleteListener);
    }

    @Override // IPlayer
    public void removeOnVideoSizeChangedListener(
            @Nullable IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener) {
        if (PatchProxy.applyVoidOneRefs(onVideoSizeChangedListener, this, WaynePlayerAdapter.class, "10")) {
            return;
        }
        player.removeOnVideoSizeChangedListener(onVideoSizeChangedListener);
    }

    @Override // IPlayer
    public void seekTo(long position) {
        if (PatchProxy.applyVoidLong(WaynePlayerAdapter.class, "41", this, position)) {
            return;
        }
        // The position is not clamped against getDuration; range handling belongs to the player.
        player.seekTo(position);
    }

    @Override // IPlayer
    public void setAwesomeCacheCallback(
            @NotNull AwesomeCacheCallback awesomeCacheCallback) {
        if (PatchProxy.applyVoidOneRefs(awesomeCacheCallback, this, WaynePlayerAdapter.class, "29")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(awesomeCacheCallback, "awesomeCacheCallback");
        // Forwarded to the player's add call, so each call attaches one more callback rather than
        // replacing an earlier one.
        player.addAwesomeCallBack(awesomeCacheCallback);
    }

    @Override // IPlayer
    public void setDisplay(@Nullable SurfaceHolder surfaceHolder) {
        if (PatchProxy.applyVoidOneRefs(surfaceHolder, this, WaynePlayerAdapter.class, "43")) {
            return;
        }
        // setDisplay, setSurface and setSurfaceTexture each forward on their own. Setting one here
        // does not clear the others, and null reaches the player unchanged.
        player.setDisplay(surfaceHolder);
    }


    @Override // IPlayer
    public void setOnBufferingUpdateListener(
            @Nullable IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        if (PatchProxy.applyVoidOneRefs(onBufferingUpdateListener, this, WaynePlayerAdapter.class, "19")) {
            return;
        }
        // Every set*Listener below maps to an add* call on the player. Calling set twice with
        // different objects leaves both attached unless the matching remove is used.
        player.addOnBufferingUpdateListener(onBufferingUpdateListener);
    }

    @Override // IPlayer
    public void setOnCompletionListener(
            @Nullable IMediaPlayer.OnCompletionListener onCompletionListener) {
        if (PatchProxy.applyVoidOneRefs(onCompletionListener, this, WaynePlayerAdapter.class, "11")) {
            return;
        }
        player.addOnCompletionListener(onCompletionListener);
    }

    @Override // IPlayer
    public void setOnErrorListener(
            @Nullable IMediaPlayer.OnErrorListener onErrorListener) {
        if (PatchProxy.applyVoidOneRefs(onErrorListener, this, WaynePlayerAdapter.class, "13")) {
            return;
        }
        player.addOnErrorListener(onErrorListener);
    }

    @Override // IPlayer
    public void setOnInfoListener(
            @Nullable IMediaPlayer.OnInfoListener onInfoListener) {
        if (PatchProxy.applyVoidOneRefs(onInfoListener, this, WaynePlayerAdapter.class, "15")) {
            return;
        }
        player.addOnInfoListener(onInfoListener);
    }

    @Override // IPlayer
    public void setOnPreparedListener(
            @Nullable IMediaPlayer.OnPreparedListener onPreparedListener) {
        if (PatchProxy.applyVoidOneRefs(onPreparedListener, this, WaynePlayerAdapter.class, "7")) {
            return;
        }
        // Register before prepareAsync so the prepared callback cannot be missed; this adapter
        // does not replay events for late listeners.
        player.addOnPreparedListener(onPreparedListener);
    }

    @Override // IPlayer
    public void setOnSeekCompleteListener(
            @Nullable IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
        if (PatchProxy.applyVoidOneRefs(onSeekCompleteListener, this, WaynePlayerAdapter.class, "17")) {
            return;
        }
        player.addOnSeekCompleteListener(onSeekCompleteListener);
    }

    @Override // IPlayer
    public void setOnVideoSizeChangedListener(
            @Nullable IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener) {
        if (PatchProxy.applyVoidOneRefs(onVideoSizeChangedListener, this, WaynePlayerAdapter.class, "9")) {
            return;
        }
        player.addOnVideoSizeChangedListener(onVideoSizeChangedListener);
    }

    @Override // IPlayer
    public void setPlayerMute(boolean mute) {
        if (PatchProxy.applyVoidBoolean(WaynePlayerAdapter.class, "36", this, mute)) {
            return;
        }
        // Mute is a separate player call from setVolume, so muting here does not change the stored
        // left and right volumes this adapter passes on.
        player.setPlayerMute(mute);
    }

    @Override // IPlayer
    public void setScreenOnWhilePlaying(boolean screenOnWhilePlaying) {
        if (PatchProxy.applyVoidBoolean(WaynePlayerAdapter.class, "27", this, screenOnWhilePlaying)) {
            return;
        }
        player.setScreenOnWhilePlaying(screenOnWhilePlaying);
    }

    @Override // IPlayer
    public void setSpeed(float speed) {
        if (PatchProxy.applyVoidFloat(WaynePlayerAdapter.class, "40", this, speed)) {
            return;
        }
        // The speed factor is forwarded as given, with no range check; 1.0f is normal speed.
        player.setSpeed(speed);
    }

    @Override // IPlayer
    public void setSurface(@Nullable Surface surface) {
        if (PatchProxy.applyVoidOneRefs(surface, this, WaynePlayerAdapter.class, "45")) {
            return;
        }
        player.setSurface(surface);
    }

    @Override // IPlayer
    public void setSurfaceTexture(
            @Nullable SurfaceTexture surfaceTexture) {
        if (PatchProxy.applyVoidOneRefs(surfaceTexture, this, WaynePlayerAdapter.class, "46")) {
            return;
        }
        player.setSurfaceTexture(surfaceTexture);
    }

    @Override // IPlayer
    public void setVideoScalingMode(int mode) {
        if (PatchProxy.applyVoidInt(WaynePlayerAdapter.class, "32", this, mode)) {
            return;
        }
        // The mode is a raw int, passed without validation against any set of known constants.
        player.setVideoScalingMode(mode);
    }

    @Override // IPlayer
    public void setVolume(float leftVolume, float rightVolume) {
        if (PatchProxy.applyVoidFloatFloat(WaynePlayerAdapter.class, "37", this, leftVolume, rightVolume)) {
            return;
        }
        // Both channel volumes are forwarded unchanged and unclamped, so out-of-range values are
        // left to the player.
        player.setVolume(leftVolume, rightVolume);
    }
}
