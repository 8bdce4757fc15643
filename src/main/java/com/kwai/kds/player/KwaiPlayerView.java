package com.kwai.kds.player;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.playback.source.PlayerSourceUtils;
import app.player.wayne.WaynePlayerAdapter;
import app.rn.bridge.ReactEventHelper;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.kwai.video.wayne.player.main.PlayerState;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import logging.KrnLog;
import uimanager.layout.ThemedReactContext;

/**
 * The RN "KwaiPlayerView" video view. KwaiPlayerViewManager hands it the JS props; each source
 * builds a new player, which draws into the view's texture and whose events go to JS.
 * KwaiPlayerModule reads the QoS stat JSON of its player.
 */
public class KwaiPlayerView extends FrameLayout implements LifecycleEventListener {
  private static final String TAG = "KRNPlayer";

  /** The player showing this view's video; null until a source is set. */
  public PlayerApi player;
  public IPlayer mMediaPlayer;
  /** False once the player is released or being torn down; commands then skip it. */
  public boolean mMediaPlayerValid;
  public TextureRenderView mRenderView;
  public ThemedReactContext mThemedReactContext;
  public boolean playbackCompleted;
  public long durationMs;
  public final ReportBean.DetailBean.BundleInfo bundleInfo;

  private boolean repeat;
  private boolean paused;
  private boolean muted;
  private float volume = 1.0f;
  private float stereoPan;
  private float speed = 1.0f;
  private int scalingMode = 1;
  private float progressUpdateInterval = 250.0f;
  private boolean showNextFrameInPause;
  private boolean retryPlayback;
  private boolean playInBackground;
  private boolean playInBackgroundMuted;
  private boolean keepScreenOn;
  private boolean tapForDismiss;
  private boolean useHardDecode;
  private HashMap<String, Object> businessParams = new HashMap<>();
  private long clickToFirstFrameTime;
  private int startMs;
  private int endMs;
  private int count;

  public KwaiPlayerView(ThemedReactContext context, ReportBean.DetailBean.BundleInfo bundleInfo) {
    super(context);
    this.bundleInfo = bundleInfo;
    mThemedReactContext = context;
    context.addLifecycleEventListener(this);
    mRenderView = new TextureRenderView(context);
    addView(mRenderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  /**
   * Plays a new source: the first of uris when given (the caller puts the original uri first),
   * else uri. An empty uri only releases the old player.
   */
  public void setSrc(String uri, List<String> uris, boolean shouldCache, String type, boolean isNetwork,
      boolean isAsset, int alphaType, boolean isRawResource, boolean isManifest, boolean isHlsMaster) {
    releaseMediaPlayer();
    playbackCompleted = false;
    durationMs = 0L;
    if (uri.isEmpty()) {
      return;
    }
    String url = uris != null && !uris.isEmpty() ? uris.get(0) : uri;
    WayneBuildData data = new WayneBuildData("KwaiPlayerView").setNormalUrl(url, 1).setMediaCodecPolicy(useHardDecode ? 1 : 0);
    // A video file on the device plays through the photo player's local set-up.
    if (!isNetwork && !isAsset && !isRawResource) {
      PlayerSourceUtils.configureLocalPlayback(new File(url.startsWith("file:") ? Uri.parse(url).getPath() : url), data);
    }
    if (endMs > startMs) {
      data.setAbLoopCount(startMs, endMs, count, true);
    }
    IPlayer mediaPlayer = new WaynePlayerAdapter(data);
    mediaPlayer.addOnPlayerStateChangedListener(state -> {
      if (state == PlayerState.PREPARED) {
        durationMs = mediaPlayer.getDuration();
        WritableMap event = Arguments.createMap();
        event.putDouble("duration", durationMs / 1000.0);
        sendEvent(KwaiPlayerConsts.Events.EVENT_LOAD, event);
      }
    });
    mediaPlayer.setOnCompletionListener(mp -> {
      playbackCompleted = true;
      sendEvent(KwaiPlayerConsts.Events.EVENT_END, Arguments.createMap());
    });
    mediaPlayer.setOnErrorListener((mp, what, extra) -> {
      WritableMap event = Arguments.createMap();
      event.putDouble("what", what);
      event.putDouble("extra", extra);
      sendEvent(KwaiPlayerConsts.Events.EVENT_ERROR, event);
      if (retryPlayback) {
        mediaPlayer.seekTo(0L);
        mediaPlayer.start();
      }
      return true;
    });
    mMediaPlayer = mediaPlayer;
    player = mediaPlayer;
    mMediaPlayerValid = true;
    mRenderView.setPlayer(mediaPlayer);
    applyModifiers();

    WritableMap event = Arguments.createMap();
    event.putString("uri", url);
    event.putString("type", type);
    sendEvent(KwaiPlayerConsts.Events.EVENT_LOAD_START, event);
    mediaPlayer.prepareAsync();
    if (!paused) {
      mediaPlayer.start();
    }
  }

  private void applyModifiers() {
    setRepeatModifier(repeat);
    setMutedModifier(muted);
    setSpeed(speed);
    setPreventsDisplaySleepDuringVideoPlaybackModifier(keepScreenOn);
    if (mMediaPlayer != null) {
      mMediaPlayer.setVideoScalingMode(scalingMode);
    }
  }

  private void sendEvent(KwaiPlayerConsts.Events event, WritableMap map) {
    ThemedReactContext context = mThemedReactContext;
    if (context != null) {
      ReactEventHelper.receiveEvent2(context, getId(), event.toString(), map);
    }
  }

  /** Releases the player; the view keeps its props for the next source. */
  public void releaseMediaPlayer() {
    IPlayer mediaPlayer = mMediaPlayer;
    mMediaPlayerValid = false;
    mMediaPlayer = null;
    player = null;
    if (mRenderView != null) {
      mRenderView.setPlayer(null);
    }
    if (mediaPlayer != null) {
      mediaPlayer.releaseAsync();
    }
  }

  /** The ordinal of a scaling mode as JS gives it: "1" fills, "2" fits the aspect. */
  public void setResizeModeModifier(String resizeModeOrdinalString) {
    try {
      scalingMode = Integer.parseInt(resizeModeOrdinalString);
    } catch (NumberFormatException e) {
      KrnLog.warn(TAG, "resizeMode is not a number: " + resizeModeOrdinalString);
      return;
    }
    if (mMediaPlayer != null) {
      mMediaPlayer.setVideoScalingMode(scalingMode);
    }
  }

  public void setRepeatModifier(boolean repeat) {
    this.repeat = repeat;
    if (mMediaPlayer != null) {
      mMediaPlayer.setLooping(repeat);
    }
  }

  public void setPausedModifier(boolean paused) {
    this.paused = paused;
    if (mMediaPlayer == null) {
      return;
    }
    if (paused) {
      mMediaPlayer.pause();
      if (showNextFrameInPause) {
        mMediaPlayer.stepFrame();
      }
    } else {
      mMediaPlayer.start();
    }
  }

  public void setMutedModifier(boolean muted) {
    this.muted = muted;
    if (mMediaPlayer != null) {
      mMediaPlayer.setPlayerMute(muted);
      applyVolume();
    }
  }

  public void setVolumeModifier(float volume) {
    this.volume = volume;
    applyVolume();
  }

  /** -1 plays on the left only, 1 on the right only, 0 on both. */
  public void setStereoPan(float stereoPan) {
    this.stereoPan = stereoPan;
    applyVolume();
  }

  private void applyVolume() {
    if (mMediaPlayer == null) {
      return;
    }
    float level = muted ? 0f : volume;
    mMediaPlayer.setVolume(level * (1 - Math.max(0f, stereoPan)), level * (1 + Math.min(0f, stereoPan)));
  }

  public void setProgressUpdateInterval(float progressUpdateInterval) {
    this.progressUpdateInterval = progressUpdateInterval;
  }

  /** Seeks to a time in seconds and tells JS. */
  public void seekTo(float seconds) {
    if (!mMediaPlayerValid || mMediaPlayer == null) {
      return;
    }
    long positionMs = (long) (seconds * 1000);
    mMediaPlayer.seekTo(positionMs);
    if (playbackCompleted && positionMs < durationMs) {
      playbackCompleted = false;
    }
    WritableMap event = Arguments.createMap();
    event.putDouble("seekTime", seconds);
    sendEvent(KwaiPlayerConsts.Events.EVENT_SEEK, event);
  }

  public void setShowNextFrameInPause(boolean showNextFrameInPause) {
    this.showNextFrameInPause = showNextFrameInPause;
  }

  public void setViewOpaque(boolean opaque) {
    mRenderView.setOpaque(opaque);
  }

  /** Whether a playback error starts the video again. */
  public void setRetryPlayback(boolean retryPlayback) {
    this.retryPlayback = retryPlayback;
  }

  public void setSpeed(float speed) {
    this.speed = speed;
    if (mMediaPlayer != null) {
      mMediaPlayer.setSpeed(speed);
    }
  }

  public void setBusinessParams(HashMap<String, Object> businessParams) {
    this.businessParams = businessParams;
  }

  public void setClickToFirstFrameTime(long clickToFirstFrameTime) {
    this.clickToFirstFrameTime = clickToFirstFrameTime;
  }

  /** The A-B loop of the next source: start and end in ms, and how often to play it. */
  public void setStartMs(int startMs) {
    this.startMs = startMs;
  }

  public void setEndMs(int endMs) {
    this.endMs = endMs;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setPlayInBackground(boolean playInBackground) {
    this.playInBackground = playInBackground;
  }

  public void setPlayInBackgroundMuted(boolean playInBackgroundMuted) {
    this.playInBackgroundMuted = playInBackgroundMuted;
  }

  public void setPreventsDisplaySleepDuringVideoPlaybackModifier(boolean control) {
    keepScreenOn = control;
    setKeepScreenOn(control);
    if (mMediaPlayer != null) {
      mMediaPlayer.setScreenOnWhilePlaying(control);
    }
  }

  public void setTapForDismiss(boolean tapForDismiss) {
    this.tapForDismiss = tapForDismiss;
  }

  /** Whether the next source decodes in hardware. */
  public void setUseHardDecode(boolean useHardDecode) {
    this.useHardDecode = useHardDecode;
  }

  @Override
  public void onHostResume() {
    if (mMediaPlayer != null) {
      setMutedModifier(muted);
      if (!paused) {
        mMediaPlayer.start();
      }
    }
  }

  /** In the background the video pauses, unless it may play on there (muted if so set). */
  @Override
  public void onHostPause() {
    if (mMediaPlayer == null) {
      return;
    }
    if (!playInBackground) {
      mMediaPlayer.pause();
    } else if (playInBackgroundMuted) {
      mMediaPlayer.setPlayerMute(true);
    }
  }

  @Override
  public void onHostDestroy() {
    releaseMediaPlayer();
  }
}
