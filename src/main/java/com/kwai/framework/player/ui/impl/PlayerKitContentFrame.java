/*
 * Hosts a video player's drawing view (a SurfaceView or a texture view) with a cover ImageView
 * above it that shows a still frame whenever video is not being drawn. Frames are captured into a
 * reusable coverBitmap, either with TextureView.getBitmap or with PixelCopy, and pushed to the
 * cover on lifecycle pause and stop, on surface-type changes and when the player is detached.
 * Cover visibility comes from two BitSets: showFlags holds reasons to show it and disableFlags
 * holds reasons that suppress it, and updateCoverVisibility combines them. Switching players
 * rebinds the surface, listeners and player extras, while a surface-type change tears down and
 * rebuilds the content view. View and cover changes go to the UI thread through UiExecutor.
 */
package com.kwai.framework.player.ui.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.annotation.NonNull;

import com.kwai.video.player.IMediaPlayer;

import debug.DebugConfig;
import debug.FrameTracer;

import frame.BitmapSetter;
import frame.ContentLayoutChangeListener;
import frame.CoverVisibilityRunnable;
import frame.FrameTracerImpl;
import frame.PixelCopyCallback;
import frame.PlayerSurfaceListener;
import frame.Scaler;
import frame.ScalerRunnable;
import frame.SurfaceTypeReason;

import java.util.Arrays;
import java.util.BitSet;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import player2.BooleanCallback;
import player2.ListenableTextureView;
import player2.MediaPlayerController;
import player2.PlayerGlobals;
import player2.SurfaceListener;
import player2.TextWatermark;
import player2.ViewRemover;

import texture.SurfaceTextureHolder;

import uithread.UiExecutor;

/**
 * Pipeline 调度
 * 一般来讲，三个触发点(pause, stop, destroy)
 * 1.观察到lifecycle.pause => show cover
 * 2.观察到LifecycleObserver.stop => update and show cover
 * 3.观察到LifecycleObserver.destroy => 清除若干引用
 */
public class PlayerKitContentFrame extends FrameLayout implements BooleanCallback {
  private static final String TAG = "PlayerKitContentFrame";

  public LifecycleOwner lifecycleOwner;
  public Rect clipRect;
  /**
   * 0 means "follow defaultSurfaceType"; a resolved value of 2 is treated as the SurfaceView kind
   * by isSurfaceViewType.
   */
  public int surfaceType;
  /**
   * Read from the provider's mode in createContentSurface, which rejects 0, so it always names a
   * concrete kind once the view exists.
   */
  public int defaultSurfaceType;
  /**
   * The current drawing view, always added at child index 0 so the cover stays on top; it is null
   * between teardown and recreation in setContentSurfaceTypeInternal.
   */
  public View contentView;
  public boolean alphaFrameEnabled;
  /**
   * Volatile and read into a local copy by most methods, so a concurrent switch cannot null it
   * between a check and its use.
   */
  public volatile MediaPlayerController player;
  /**
   * Only created for the texture-view kind; releaseTexture and bindSurfaceToPlayer synchronize on
   * it.
   */
  public SurfaceTextureHolder textureHolder;
  public SurfaceHolder.Callback2 surfaceCallback;
  public boolean coverDisabled;
  /**
   * Becomes true in markFirstFrameRendered and false on invalidation or player switch;
   * captureSnapshot refuses to capture while it is false.
   */
  public volatile boolean surfaceValid;
  /**
   * Reused snapshot target, replaced when recycled, when too small for the cover, or when the
   * full-size/half-size mode changes.
   */
  public volatile Bitmap coverBitmap;
  /**
   * Set after a capture made while paused, so later captures while still paused are skipped until
   * refreshCoverBitmap or refreshCoverBitmapDebounced clears it.
   */
  public boolean snapshotPending;

  /**
   * 上次拍摄的时间, 100ms 内不重复拍摄
   */
  public long lastSnapshotTime;
  /**
   * Lazily cached root-view width, used only to decide whether the cover bitmap is too small.
   */
  public int rootWidth;
  /**
   * When positive, onMeasure trims one dimension so that width divided by height equals this
   * value; setScaler resets it to 0.
   */
  public float heightWidthHint;
  /**
   * True makes createCoverBitmap use the full cover size; false uses half the width and half the
   * height.
   */
  public boolean snapshotBitmapOrigin;
  /**
   * Bit 0 is set by setSnapshotBitmapOrigin(true) and bit 1 by takeOriginBitmap(true);
   * releasePlayerListeners clears bit 1 and leaves full-size mode only when no bit remains.
   */
  public BitSet originReasons;
  public long startTime = 0;

  /**
   * One surface type per reason slot; changeSurfaceType takes the first non-zero slot in index
   * order, so a lower index wins, and all zeros means the default type.
   */
  public final int[] surfaceTypeReasons = new int[3];
  public final Set<SurfaceListener> surfaceListeners = new HashSet<>();

  /**
   * Reasons for showing the cover: bit 0 for general cases, bit 2 while the player has not
   * rendered yet. Bit 0 starts set so the cover is visible from construction.
   */
  public BitSet showFlags = new BitSet();

  /**
   * Reasons that suppress the cover: bit 1 (starts set, cleared by
   * setEnableUseCoverWhenPause(true)) and bit 2 (setEnableReuseSurfaceBeforeRender). The cover
   * hides when every set show bit is also set here.
   */
  public BitSet disableFlags = new BitSet();

  public Scaler scaler = Scaler.createDefault();
  public boolean tracking = false;

  /**
   * Registered on each new player in setupNewPlayer and removed in releasePlayerListeners.
   */
  public final IMediaPlayer.OnInfoListener onInfoListener = new FrameInfoListener(this);

  /**
   * Installed as the player's prepared action in setupNewPlayer; releasePlayerListeners replaces
   * it with null.
   */
  public final MediaPlayerController.PlayerAction playerSurfaceListener = new PlayerSurfaceListener(this);

  /**
   * Bound to the nearest LifecycleOwner in onAttachedToWindow and removed on detach; pause
   * refreshes and shows the cover, stop updates it, destroy drops player listeners.
   */
  public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
      releasePlayerListeners();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
      onLifecyclePause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
      updateAndTryShowCoverWhenStop();
    }
  };

  /**
   * Remembered so a SurfaceView created later in createContentSurface gets the same media-overlay
   * order.
   */
  public boolean surfaceZOrderMediaOverlay = false;

  /**
   * Run directly or posted by setScaler; doScalerDataChanged removes any pending post so a queued
   * run does not repeat work already done.
   */
  public Runnable scalerRunnable = new ScalerRunnable(this);

  public final View.OnLayoutChangeListener layoutChangeListener = new ContentLayoutChangeListener(this);

  public ImageView coverView;

  public FrameTracer frameTracer;

  public PlayerKitContentFrame(@NonNull Context context) {
    this(context, null);
  }

  public PlayerKitContentFrame(@NonNull Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    // The cover is the first child; content views are later inserted at index 0, which keeps the
    // cover drawn above them.
    coverView = PlayerGlobals.getProvider().createImageView(context, this);
    frameTracer = new FrameTracerImpl(this);
    addView(coverView);
    // Bit 0 in showFlags with bit 1 in disableFlags leaves the cover visible at start, because the
    // show bit is not covered by the disable set.
    showFlags.set(0);
    disableFlags.set(1);
    initCoverPlaceholder();
  }

  public String getCurrentPlayerSessionUuid() {
    MediaPlayerController player = this.player;
    if (player != null) {
      return player.getDataSource();
    } else {
      return "";
    }
  }

  private void onLifecyclePause() {
    // A finishing Activity skips the snapshot, since the cover would never be seen again.
    LifecycleOwner owner = lifecycleOwner;
    if (owner != null && owner instanceof Activity) {
      if (((Activity) owner).isFinishing()) {
        return;
      }
    }
    frameTracer.begin("frameLifeCyclePauseWork");
    MediaPlayerController player = this.player;
    // Only capture when a frame has actually been drawn; otherwise the existing cover image is
    // kept.
    if (player != null && player.isVideoRenderingStart()) {
      Bitmap bitmap = snapshotCoverBitmap();
      if (bitmap != null) {
        updateCover(bitmap);
      }
    }
    showCoverIfIdle();
    frameTracer.end();
  }

  void updateAndTryShowCoverWhenStop() {
    logDebug("onStop");
    if (!PlayerGlobals.getProvider().isEnabled()) {
      return;
    }
    // An already visible cover is left alone so its image, which may be the paused frame, is not
    // overwritten with a new capture.
    if (coverView.getVisibility() == View.VISIBLE) {
      logDebug("updateAndTryShowCoverWhenStop. cover already show");
      return;
    }
    Bitmap bitmap = getFrameBitmapOrCover();
    if (bitmap != null) {
      updateCover(bitmap);
    }
    showCoverIfIdle();
  }

  public Bitmap snapshotCoverBitmap() {
    // Returns whatever coverBitmap holds after the attempt, which is the previous image (or null)
    // when the capture is skipped or fails.
    captureSnapshot();
    return coverBitmap;
  }

  public void tryShowCover() {
    frameTracer.begin("tryShowCover");
    logDebug("tryShowCover");
    showCoverWithReason(0);
    frameTracer.end();
  }

  public void setPlayerInterface(MediaPlayerController player) {
    switchPlayer(player, false);
  }

  public boolean isSurfaceValid() {
    Surface temp = getSurface();
    return temp != null && temp.isValid();
  }

  public final Bitmap obtainSnapshotBitmap() {
    // Cover bitmap is reused across captures; a new one is made only when missing, recycled or
    // much smaller than the cover.
    Bitmap coverBitmap = this.coverBitmap;
    if (coverBitmap == null || coverBitmap.isRecycled()) {
      this.coverBitmap = createCoverBitmap();
    } else {
      int coverWidth = getCoverWidth();
      if (rootWidth <= 0) {
        View decorView = getRootView();
        if (decorView != null) {
          rootWidth = decorView.getWidth();
        }
      }
      // Example: cover width 1080 and root width 1080 give a limit of 1080 >> 2 = 270, so a bitmap
      // narrower than 270 px is replaced; a cover wider than the root never triggers this.
      boolean isBitmapSmall = coverBitmap.getWidth() < (coverWidth >> 2) && coverWidth <= rootWidth;
      if (isBitmapSmall) {
        this.coverBitmap = createCoverBitmap();
      }
    }
    return this.coverBitmap;
  }

  public final boolean pixelCopySnapshot() {
    // May be null when the cover has not been laid out, since createCoverBitmap returns null for a
    // zero size.
    Bitmap bitmap = obtainSnapshotBitmap();

    if (bitmap == null) {
      return false;
    }

    Handler handler = getHandler();

    Surface surface = getSurface();

    // PixelCopy from a Surface needs API 24, a valid surface and a Handler, and getHandler is null
    // while the view is detached.
    if (surface != null
        && surface.isValid()
        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        && handler != null) {
      // The copy runs asynchronously and PixelCopyCallback receives the result, so true only means
      // the request was queued, not that the bitmap already holds the frame.
      PixelCopy.request(surface, bitmap, new PixelCopyCallback(this), handler);
      return true;

    } else {
      logWarning("snap image surface is not support", null);
    }

    return false;
  }

  /**
   * 如果播放器暂停，优先采用暂停时的图片
   *
   * @return 返回当前播放器播放的图片
   */
  public Bitmap getFrameBitmapOrCover() {
    // Order of preference: the visible cover's own image, then a fresh capture if the last one is
    // older than 100 ms, else the existing coverBitmap.
    frameTracer.begin("tryGetFrameBitmapDebounce");
    Bitmap oneOff = takeOriginBitmap(false);
    Bitmap result;
    if (getCover().getVisibility() == View.VISIBLE) {
      result = getBitmapFromCover();
    } else if (refreshSnapshotIfStale()) {
      result = coverBitmap;
    } else {
      result = coverBitmap;
      if (result != null && oneOff != null) {
        drawScaledBitmap(oneOff, result);
      }
    }
    frameTracer.end();
    return result;
  }

  public final boolean refreshSnapshotIfStale() {
    // Debounce: with the last capture at 5000 ms and now at 5080 ms the difference is 80, so no
    // capture happens and false is returned.
    long now = SystemClock.elapsedRealtime();
    if (now - lastSnapshotTime > 100) {
      return captureSnapshot();
    }
    return false;
  }

  public final boolean needsSurfaceSnapshot() {
    // True for the SurfaceView kind unless the player is stopped; passed to
    // Scaler.createLayoutParams when sizing the content view.
    MediaPlayerController player = this.player;
    final boolean isStopped = player != null && player.isStopped();
    return isSurfaceViewType() && !isStopped;
  }

  public final void initCoverPlaceholder() {
    // Debug-only placeholder; View.setForeground needs API 23, hence the version check.
    if (!PlayerGlobals.getLogger().isCoverDebugEnabled()) {
      return;
    }
    int sdkVersion = Build.VERSION.SDK_INT;
    if (sdkVersion < Build.VERSION_CODES.M) {
      return;
    }
    final String textToDraw = DebugConfig.isPixelCopyEnabled() ? "CoverView by PixelCopy" : "This is Cover view";

    final ImageView videoView = coverView;
    Resources res = getResources();
    Resources drawResources = getResources();
    // Drawn into an 800x800 bitmap with centered text and set as the cover's foreground, so it
    // overlays whatever image the cover shows.
    Bitmap coloredBitmap = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);

    TextWatermark.drawCenteredText(drawResources, coloredBitmap, textToDraw);
    videoView.setForeground(new BitmapDrawable(res, coloredBitmap));
  }

  public final void removeLifecycleObserver() {
    LifecycleOwner owner = lifecycleOwner;
    if (owner != null) {
      owner.getLifecycle().removeObserver(lifecycleObserver);
    }
  }

  public void logDebug(String msg) {
    PlayerGlobals.getLogger().i(TAG, getLogId() + " " + player + " " + msg);
  }

  public final void logWarning(String msg, Throwable throwable) {
    String log = hashCode() + " " + player + " " + msg;
    if (throwable == null) {
      PlayerGlobals.getLogger().w(TAG, log);
    } else {
      PlayerGlobals.getLogger().w(TAG, log, throwable);
    }
  }

  public ImageView getCover() {
    return coverView;
  }

  public final int getCoverHeight() {
    View view = coverView;
    if (view == null) {
      return getHeight();
    }
    return view.getHeight();
  }

  public final int getCoverWidth() {
    View view = coverView;
    if (view == null) {
      return getWidth();
    }
    return view.getWidth();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    LifecycleOwner owner = null;
    Context context = getContext();
    // Walks the ContextWrapper chain and stops at the first context that is a LifecycleOwner.
    while (context instanceof ContextWrapper) {
      if (context instanceof LifecycleOwner) {
        owner = (LifecycleOwner) context;
        break;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    if (owner != null) {
      // 绑定 lifecycle observer
      removeLifecycleObserver();
      lifecycleOwner = owner;
      owner.getLifecycle().addObserver(lifecycleObserver);
      logDebug("bind lifecycle owner");
    }
  }

  public void showCoverIfIdle() {
    // The SurfaceView kind shows the cover whenever the player is absent or not playing; the
    // texture-view kind defers to the provider's active state instead.
    if (isSurfaceViewType()) {
      if (player == null || !player.isPlaying()) {
        tryShowCover();
      }
    } else {
      boolean skipCover = PlayerGlobals.getProvider().isActive();
      if (!skipCover) {
        tryShowCover();
      }
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    removeLifecycleObserver();
  }

  public final void resetShowFlags() {
    // Clearing every show reason hides the cover regardless of disableFlags.
    showFlags.clear();
    updateCoverVisibility();
  }

  public void setMediacodecDummy(@NonNull MediaPlayerController player, boolean enable) {
    if (!DebugConfig.mediacodecDummyEnabled.getValue()) {
      return;
    }
    // Only applied to a player that is not ready yet, and only when the debug switch is on.
    if (!player.isReady()) {
      player.enableMediacodecDummy(enable);
    }
  }

  /**
   * 执行拍摄
   */
  public boolean captureSnapshot() {
    // Guard order matters: no player, nothing rendered yet, a pending paused capture, or an
    // invalid surface all return false before any bitmap work.
    MediaPlayerController player = this.player;
    if (player == null) {
      return false;
    }

    if (!player.isVideoRenderingStart()) {
      return false;
    }
    // 如果是暂停的状态，没有变化的 pending bitmap
    if (player.isPaused()) {
      if (snapshotPending) {
        return false;
      }
    }
    // Reached when not paused or when no capture is pending, so a resumed player starts from a
    // clear flag.
    snapshotPending = false;

    if (!surfaceValid) {
      return false;
    }

    View contentView = this.contentView;
    if (contentView instanceof ListenableTextureView) {
      ListenableTextureView textureView = (ListenableTextureView) contentView;
      // When the texture is not yet available no pixels are copied, but the method still continues
      // and records the capture time.
      if (textureView.isAvailable()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && DebugConfig.isPixelCopyEnabled()) {
          if (!pixelCopySnapshot()) {
            return false;
          }
        } else {
          Bitmap bitmap = obtainSnapshotBitmap();
          if (bitmap == null) {
            return false;
          }
          // Fills the reused bitmap in place, scaling the texture to the bitmap's size.
          textureView.getBitmap(bitmap);
          // 重写左上角像素, 触发 bitmap 内容同步
          bitmap.setPixel(0, 0, bitmap.getPixel(0, 0));
        }
      }
    } else if (contentView instanceof SurfaceView) {
      if (!pixelCopySnapshot()) {
        return false;
      }
    }
    if (player.isPaused()) {
      snapshotPending = true; // 开始pending 任务
    }
    // Feeds the 100 ms debounce in refreshSnapshotIfStale.
    lastSnapshotTime = SystemClock.elapsedRealtime();
    return true;
  }

  public void invalidateSurface() {
    logDebug("onSurfaceInvalid");
    // 显示Cover
    showCoverWithReason(0);
    surfaceValid = false;
  }

  public final void updateCoverVisibility() {
    int visibility = View.VISIBLE;
    // The cover is GONE if disabled or with no show reason; otherwise it is hidden only when the
    // show bits are a subset of disableFlags.
    if (!coverDisabled && showFlags.cardinality() != 0) {
      if (disableFlags.cardinality() != 0) {
        BitSet tmp = (BitSet) showFlags.clone();
        tmp.and(disableFlags);
        // Example: show {2} and disable {1, 2} give the intersection {2}, equal to show, so GONE;
        // show {0} with disable {1} gives {}, not equal, so VISIBLE.
        if (tmp.equals(showFlags)) {
          visibility = View.GONE;
        }
      }
    } else {
      visibility = View.GONE;
    }

    // Only a change in visibility is posted to the UI thread, compared against the cover's current
    // value.
    if (visibility != coverView.getVisibility()) {
      logDebug("cover Visibility change " + visibility + " framecover: " + coverView.hashCode() + " " + player + "show "
          + showFlags + " disable " + disableFlags);
      UiExecutor.runOnUiThread(new CoverVisibilityRunnable(this, visibility));
    }
  }

  public final Bitmap getBitmapFromCover() {
    Drawable drawable = getCover().getDrawable();
    Bitmap bitmap;
    // A bitmap drawable is used as is; any other drawable is rendered by drawing the cover view
    // into a new cover-sized bitmap.
    if (drawable instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) drawable).getBitmap();
    } else {
      bitmap = createCoverBitmap();
      if (bitmap != null) {
        Canvas canvas = new Canvas(bitmap);
        // Scales the view drawing into the bitmap: a 1080x1920 cover in half mode draws into
        // 540x960 with a scale of 0.5 in both axes.
        canvas.scale(bitmap.getWidth() * 1.0f / getCover().getWidth(),
            bitmap.getHeight() * 1.0f / getCover().getHeight());
        getCover().draw(canvas);
      }
    }
    // Returns an immutable copy, so callers never hold the bitmap that the cover itself displays.
    return bitmap != null ? bitmap.copy(bitmap.getConfig(), false) : null;
  }

  public String getCoverFlags() {
    return "show flags: " + showFlags.toString() + ", disable flags: " + disableFlags.toString();
  }

  public void setBitmapInternal(Bitmap coverBitmap) {
    // Always posted to the UI thread because callers include lifecycle and capture paths that may
    // run elsewhere.
    UiExecutor.runOnUiThread(new BitmapSetter(this, coverBitmap));
  }

  public void releasePlayerListeners() {
    MediaPlayerController player = this.player;
    if (player != null) {
      // Replaces the prepared action with null and removes the info listener, so the old player
      // stops calling into this frame.
      player.addOnPreparedAction(null);
      player.removeOnInfoListener(onInfoListener);
    }
    if (snapshotBitmapOrigin) {
      clearOriginReason(1);
      BitSet reasons = originReasons;
      // Full-size mode stays on while another reason remains, for example bit 0 from
      // setSnapshotBitmapOrigin(true).
      if (reasons == null || reasons.cardinality() == 0) {
        if (PlayerGlobals.getLogger().isVerboseEnabled()) {
          logDebug("clean mIsSnapshotBitmapOrigin");
        }
        snapshotBitmapOrigin = false;
      }
    }
  }

  public final int getLogId() {
    return hashCode();
  }

  public final Bitmap createCoverBitmap() {
    // Example: a 1080x1920 cover gives 540x960 in half mode and 1080x1920 in full-size mode.
    int width = snapshotBitmapOrigin ? getCoverWidth() : getCoverWidth() >> 1;
    int height = snapshotBitmapOrigin ? getCoverHeight() : getCoverHeight() >> 1;
    // Returns null before layout, when either size is 0.
    Bitmap coverBitmap = width > 0 && height > 0 ?
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) : null;

    return coverBitmap;
  }

  public Surface getSurface() {
    View contentView = this.contentView;
    // The SurfaceView's surface comes from its holder; the texture-view surface comes from
    // textureHolder, which may not exist yet.
    if (contentView instanceof SurfaceView) {
      return ((SurfaceView) contentView).getHolder().getSurface();
    } else if (contentView instanceof ListenableTextureView) {
      SurfaceTextureHolder textureHolder = this.textureHolder;
      if (textureHolder != null) {
        return textureHolder.getSurface();
      }
    }
    return null;
  }

  public final Bitmap takeOriginBitmap(boolean oneOff) {
    Bitmap originBitmap = null;
    // With oneOff set, full-size mode is switched on and a new full-size coverBitmap replaces the
    // old half-size one, which is returned so the caller can scale it up with drawScaledBitmap.
    if (oneOff) {
      if (PlayerGlobals.getLogger().isVerboseEnabled()) {
        logDebug("changeFrameBitmapToOrigin originBitmap");
      }
      setSetOriginReason(1);
      // Returns null when full-size mode was already on or there was no cover bitmap, since
      // nothing needs upscaling then.
      if (!snapshotBitmapOrigin) {
        snapshotBitmapOrigin = true;
        if (coverBitmap != null) {
          originBitmap = coverBitmap;
          coverBitmap = createCoverBitmap();
        }
      }
    }
    return originBitmap;
  }

  public final void setSetOriginReason(int reason) {
    if (originReasons == null) {
      // Created lazily, so originReasons stays null until a reason is first recorded.
      originReasons = new BitSet();
    }
    originReasons.set(reason);
  }

  public final void clearOriginReason(int reason) {
    BitSet reasons = originReasons;
    if (reasons != null) {
      reasons.clear(reason);
    }
  }

  public final void showCoverWithReason(@PlayerKitContentFrame$ShowCoverReason int reason) {
    showFlags.set(reason);
    updateCoverVisibility();
  }

  public final void onRenderInfo(int position) {
    // Only the SurfaceView kind with a valid surface treats this info as the first drawn frame.
    if (contentView instanceof SurfaceView && isSurfaceValid()) {
      logDebug("render info come " + position);
      markFirstFrameRendered();
    }
  }

  public void setDisableFrame(boolean disable) {
    logDebug("setDisableFrame " + disable);
    View contentView = this.contentView;
    if (contentView != null) {
      if (disable) {
        contentView.setVisibility(View.GONE);
      } else {
        contentView.setVisibility(View.VISIBLE);
      }
    }
  }

  public void setEnableAntiAliasing(boolean enable) {
    View contentView = this.contentView;
    if (contentView instanceof ListenableTextureView) {
      // 通过微小缩放开启抗锯齿
      if (enable) {
        // Applied only to the texture-view kind; any scale not equal to 1 changes how the texture
        // is sampled.
        contentView.setScaleX(1.00001f);
      } else {
        contentView.setScaleX(1.0f);
      }
    }
  }

  public void setEnableCover(boolean enable) {
    if (enable) {
      logDebug("enableCover");
      // Both branches call updateCoverVisibility so the change applies immediately rather than at
      // the next show reason.
      coverDisabled = false;
      updateCoverVisibility();
    } else {
      logDebug("disableCover");
      coverDisabled = true;
      updateCoverVisibility();
    }
  }

  public void setEnableReuseSurfaceBeforeRender(boolean enable) {
    logDebug("setEnableReuseSurfaceBeforeRender " + enable);
    if (enable) {
      // Does not refresh visibility itself; the new disable bit takes effect at the next
      // updateCoverVisibility call.
      disableFlags.set(2);
    } else {
      disableFlags.clear(2);
    }
  }

  @Deprecated
  public void setHeightWidthHint(float heightWidthHint) {
    this.heightWidthHint = heightWidthHint;
  }

  public void markFirstFrameRendered() {
    // Records the previous validity so listeners are told only on an invalid-to-valid transition,
    // not on every rendered frame.
    boolean lastSurfaceValid = surfaceValid;
    // Clearing all show reasons hides the cover once a real frame is on screen.
    resetShowFlags();
    surfaceValid = true;
    // 通知Surface变化
    if (!lastSurfaceValid) {
      for (SurfaceListener listener : surfaceListeners) {
        listener.onRelease();
      }
    }
  }

  public int getSurfaceType() {
    return surfaceType;
  }

  public boolean isSurfaceViewType() {
    int realSurfaceType = surfaceType;
    // 0 means the type has not been chosen, so the default type decides.
    if (realSurfaceType == 0) {
      return defaultSurfaceType == 2;
    }
    return realSurfaceType == 2;
  }

  public void setSurfaceType(int newSurfaceType) {
    // Goes through the same reason slots as the player's own surface-type extra, so another slot
    // can still win in changeSurfaceType.
    SurfaceTypeReason reason = new SurfaceTypeReason(newSurfaceType, 2);
    changeSurfaceType(reason);
  }

  /**
   * Update surface view state if possible
   */
  public final void doScalerDataChanged(int width, int height) {
    if (PlayerGlobals.getLogger().isVerboseEnabled()) {
      logDebug("doScalerDataChanged " + width + " " + height);
    }

    // Cancels a queued scalerRunnable because this call already applies the layout it would apply.
    UiExecutor.mainHandler.removeCallbacks(scalerRunnable);
    Scaler coverScaler = this.scaler;
    if (coverScaler != null) {
      // The cover and the content view get separate layout params from the scaler, so they can be
      // sized differently.
      FrameLayout.LayoutParams layoutParams = coverScaler.scaleConfig.createCoverLayoutParams(width, height);
      if (layoutParams != null) {
        getCover().setLayoutParams(layoutParams);
      }
    }

    Scaler scaler = this.scaler;
    View contentView = this.contentView;

    if (scaler != null && contentView != null) {
      FrameLayout.LayoutParams layoutParams = scaler.createLayoutParams(width, height, needsSurfaceSnapshot());
      if (layoutParams != null) {
        contentView.setLayoutParams(layoutParams);
      }
    }

    MediaPlayerController player = this.player;
    if (player != null) {
      // The scaler may provide post-processing JSON that depends on the new size, so it is re-sent
      // to the player.
      applyVppJson(player);
    }
  }

  public void setEnableAlphaFrame(boolean enable) {
    logDebug("setEnableAlphaFrame: o " + alphaFrameEnabled + ", " + enable);
    if (alphaFrameEnabled == enable) {
      return;
    }
    alphaFrameEnabled = enable;
    updateSurfaceOpaque();
  }

  public void setSnapshotBitmapOrigin(boolean origin) {
    logDebug("setSnapshotBitmapOrigin: o " + snapshotBitmapOrigin + ", " + origin);
    // Unchanged values return early so the cover bitmap is not recreated needlessly.
    if (snapshotBitmapOrigin == origin) {
      return;
    }
    snapshotBitmapOrigin = origin;
    if (origin) {
      setSetOriginReason(0);
    } else {
      clearOriginReason(0);
    }
    if (coverBitmap != null) {
      // An existing cover bitmap is recreated at the new size; one that was null stays null until
      // the next capture.
      coverBitmap = createCoverBitmap();
    }
  }

  public Scaler getScaler() {
    return scaler;
  }

  public void changeSurfaceType(SurfaceTypeReason reason) {
    // Example: slots [0, 0, 1] resolve to 1; writing 2 into slot 0 gives [2, 0, 1], which resolves
    // to 2.
    surfaceTypeReasons[reason.reasonIndex] = reason.surfaceType;
    logDebug("mSurfaceReasonTypes: " + Arrays.toString(surfaceTypeReasons));

    int targetSurfaceType = 0;
    for (int reasonType : surfaceTypeReasons) {
      if (reasonType != 0) {
        targetSurfaceType = reasonType;
        break;
      }
    }
    setContentSurfaceTypeInternal(targetSurfaceType);
  }

  public int getRealSurfaceType() {
    // Resolves 0 to the default type so the recorded value is always a concrete kind once the
    // default is known.
    return surfaceType == 0 ? defaultSurfaceType : surfaceType;
  }

  public final void releaseTexture() {
    if (this.textureHolder != null) {
      // Listeners hear about the detach before the holder drops its player and texture.
      for (SurfaceListener listener : surfaceListeners) {
        listener.onSurfaceDetached(this.textureHolder.getSurface());
      }
      SurfaceTextureHolder textureHolder = this.textureHolder;
      synchronized (textureHolder) {
        textureHolder.player = null;
        synchronized (textureHolder) {
          SurfaceTexture surfaceTexture = textureHolder.surfaceTexture;
          if (surfaceTexture != null) {
            // The SurfaceTexture is released only when the holder owns it; the field is cleared
            // either way so the next bind fetches one from the view.
            if (textureHolder.ownsSurfaceTexture) {
              surfaceTexture.release();
            }
            textureHolder.surfaceTexture = null;
          }
        }
      }
    }
  }

  public final void hideSurfaceView(View contentView, boolean needRefresh) {
    // 把视频逗留帧设置为cover
    if (contentView instanceof SurfaceView) {
      // Captures the current frame into the cover before shrinking the view, so the last image
      // remains visible.
      if (needRefresh) {
        refreshCoverBitmapDebounced();
      }
      showCoverWithReason(0);
      contentView.setScaleX(0.001f); // 缩放0.1% 认为就是隐藏
      contentView.setScaleY(0.001f); // 缩放0.1% 认为就是隐藏
    }
  }

  public final void refreshCoverBitmap() {
    // Clears the pending flag so captureSnapshot proceeds even while paused; the debounced variant
    // below still honours the 100 ms limit.
    snapshotPending = false;
    captureSnapshot();
    setBitmapInternal(coverBitmap);
  }

  public final void refreshCoverBitmapDebounced() {
    snapshotPending = false;
    refreshSnapshotIfStale();
    setBitmapInternal(coverBitmap);
  }

  public final void updateSurfaceOpaque() {
    if (alphaFrameEnabled) {
      // With alpha frames a texture view is made non-opaque and a SurfaceView is placed on top
      // with a translucent format; the other branch restores opaque defaults.
      if (contentView instanceof TextureView) {
        ((TextureView) contentView).setOpaque(false);
      } else if (contentView instanceof SurfaceView) {
        ((SurfaceView) contentView).setZOrderOnTop(true);
        ((SurfaceView) contentView).getHolder().setFormat(PixelFormat.TRANSLUCENT);
      }
    } else {
      if (contentView instanceof TextureView) {
        ((TextureView) contentView).setOpaque(true);
      } else if (contentView instanceof SurfaceView) {
        ((SurfaceView) contentView).setZOrderOnTop(false);
        ((SurfaceView) contentView).getHolder().setFormat(PixelFormat.OPAQUE);
      }
    }
  }

  public Bitmap captureCroppedBitmap(Rect clipRect, boolean needOriginBitmap) {
    Bitmap bitmap = null;
    Bitmap sourceBitmap = getSnapshotBitmap(needOriginBitmap);
    if (sourceBitmap != null) {
      int sourceWidth = sourceBitmap.getWidth();
      int viewWidth = getWidth();
      // Maps view coordinates to bitmap coordinates by the width ratio, falling back to 0.5 (the
      // half-size mode ratio) when the view has no width yet.
      float factor = viewWidth > 0 ? sourceWidth / (float) viewWidth : 0.5f;
      // Example: view width 1080 and bitmap width 540 give factor 0.5, so clip (100, 200, 500,
      // 600) becomes x 50, y 100, width 200, height 200.
      int x = (int) (clipRect.left * factor);
      int y = (int) (clipRect.top * factor);
      int width = (int) (Math.abs(clipRect.right - clipRect.left) * factor);
      int height = (int) (Math.abs(clipRect.bottom - clipRect.top) * factor);
      // Clamps the crop to the bitmap edge; an invalid crop such as a negative size throws and is
      // logged, returning null.
      width = Math.min(width, sourceBitmap.getWidth() - x);
      height = Math.min(height, sourceBitmap.getHeight() - y);
      try {
        bitmap = Bitmap.createBitmap(
            sourceBitmap.copy(sourceBitmap.getConfig(), false), x, y, width, height);
      } catch (Exception e) {
        logWarning("bitmap: w " + sourceWidth + " h " + sourceBitmap.getHeight() +
            ", x=" + x + ",y=" + y + "new width=" + width + "new height=" + height, e);
      }
    }
    return bitmap;
  }

  public Bitmap getSnapshotBitmap(boolean needOriginBitmap) {
    // When the original size is needed this switches to full-size mode and may hand back the old
    // half-size bitmap.
    Bitmap oneOff = takeOriginBitmap(needOriginBitmap);
    if (getCover().getVisibility() == View.VISIBLE) {
      return getBitmapFromCover();
    } else {
      // If a fresh capture fails, the old bitmap is scaled up into the new full-size one, for
      // example 540x960 to 1080x1920 at a scale of 2.
      if (!captureSnapshot()) {
        Bitmap coverBitmap = this.coverBitmap;
        if (oneOff != null && coverBitmap != null) {
          drawScaledBitmap(oneOff, coverBitmap);
        }
      }
      return coverBitmap;
    }
  }

  public void setEnableUseCoverWhenPause(boolean enable) {
    logDebug("setEnableUseCoverWhenPause " + enable);
    if (enable) {
      // Bit 1 of disableFlags suppresses cover reasons that are fully covered by it; clearing it
      // lets such reasons show the cover again.
      disableFlags.clear(1);
    } else {
      disableFlags.set(1);
    }
    updateCoverVisibility();
  }

  public void updateCover(@NonNull Bitmap bitmap) {
    logDebug("updateCover " + bitmap);
    if (!bitmap.isRecycled()) {
      // A different bitmap is copied into a mutable one so later captures can draw into
      // coverBitmap; passing coverBitmap itself skips the copy.
      if (coverBitmap != bitmap) {
        coverBitmap = bitmap.copy(bitmap.getConfig(), true);
      }
      setBitmapInternal(coverBitmap);
    } else {
      logDebug("updateCover failed " + bitmap);
    }
  }

  public final void drawScaledBitmap(@NonNull Bitmap sourceBitmap, @NonNull Bitmap targetBitmap) {
    Matrix matrix = new Matrix();
    float widthScale = targetBitmap.getWidth() * 1.0f / sourceBitmap.getWidth();
    float heightScale = targetBitmap.getHeight() * 1.0f / sourceBitmap.getHeight();
    // Width and height scale independently, so the source is stretched to fill the target exactly;
    // filtering smooths the resampling.
    matrix.postScale(widthScale, heightScale);
    Canvas canvas = new Canvas(targetBitmap);
    Paint paint = new Paint();
    paint.setFilterBitmap(true);
    canvas.drawBitmap(sourceBitmap, matrix, paint);
  }

  public void setSurfaceZOrderMediaOverlay(boolean onTop) {
    logDebug("setSurfaceZOrderMediaOverlay " + onTop);
    this.surfaceZOrderMediaOverlay = onTop;
    View contentView = this.contentView;
    // Only an existing SurfaceView is updated; the field covers views created later.
    if (contentView instanceof SurfaceView) {
      ((SurfaceView) contentView).setZOrderMediaOverlay(onTop);
    }
  }

  public void switchPlayer(MediaPlayerController player, boolean dueToCreation) {
    MediaPlayerController oldPlayer = this.player;

    if (oldPlayer != null) {
      // Only logs; the old player is left untouched here.
      if (oldPlayer.getSurface() == null && !oldPlayer.isReady()) {
        logDebug("not set surface until leave: " + contentView);
      }
      // On the creation path the old player only leaves dummy mode and, for SurfaceView with the
      // reuse switch on, drops its surface.
      if (dueToCreation) {
        setMediacodecDummy(oldPlayer, false);
        if (isSurfaceViewType() && DebugConfig.reuseSurfaceOnSwitch.getValue()) {
          oldPlayer.setSurface(null);
        }
      }
    }
    // On a normal switch the old player enters dummy mode and loses both surface and surface
    // texture, so it stops drawing into this frame.
    if (oldPlayer != null && !dueToCreation) {
      setMediacodecDummy(oldPlayer, true);
      oldPlayer.setSurface(null);
      oldPlayer.setSurfaceTexture(null);
    }

    // With no new player the player's slot in surfaceTypeReasons is reset, the last frame is
    // queued into the cover, and the texture is released.
    if (player == null) {
      surfaceTypeReasons[0] = 0;
      UiExecutor.runOnUiThread(this::refreshCoverBitmapDebounced);
      logDebug("releaseTextureForReuse");
      releaseTexture();
    }

    setPlayerWithoutCleanSurface(player);
  }

  public void setScaler(Scaler newScaler) {
    logDebug("setScaler " + newScaler);
    if (Objects.equals(scaler, newScaler)) {
      return;
    }

    heightWidthHint = 0;
    scaler = newScaler == null ? Scaler.createDefault() : newScaler;
    // Applies the scaler at once unless this frame is laying out or an ancestor has a layout
    // request pending; then it posts the runnable to run after that layout.
    if (!isInLayout()) {
      boolean isLayoutInProgress = false;
      ViewParent layoutPara = getParent();
      while (layoutPara != null) {
        if (layoutPara.isLayoutRequested()) {
          isLayoutInProgress = true;
          break;
        }
        layoutPara = layoutPara.getParent();
      }

      if (!isLayoutInProgress) {
        scalerRunnable.run();
        return;
      }
    }
    UiExecutor.mainHandler.post(scalerRunnable);
  }

  public final void createContentSurface() {
    // Returns early if a content view exists, so repeated calls from posts and type changes create
    // at most one view.
    if (contentView != null) {
      return;
    }
    defaultSurfaceType = PlayerGlobals.getProvider().getMode();

    // 0 means "use the default", so the default itself must name a concrete kind.
    if (defaultSurfaceType == 0) {
      throw new IllegalArgumentException("default surface type can not be default again");
    }
    logDebug("surface type " + surfaceType + " " + defaultSurfaceType);

    logDebug("createContentSurface");

    final Scaler scaler = this.scaler;
    final boolean notTextureView = isSurfaceViewType();
    final FrameLayout.LayoutParams layoutParams =
        scaler != null ? scaler.createLayoutParams(getWidth(), getHeight(), needsSurfaceSnapshot()) : null;
    final FrameLayout.LayoutParams validParams = layoutParams != null ? layoutParams :
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER);

    View view;
    if (notTextureView) {
      SurfaceView surfaceView = new SurfaceView(getContext());
      view = surfaceView;
      contentView = view;
      // Index 0 keeps the new view beneath the cover ImageView.
      addView(view, 0, validParams);
      if (surfaceZOrderMediaOverlay) {
        surfaceView.setZOrderMediaOverlay(true);
      }
    } else {
      view = new ListenableTextureView(getContext());
      contentView = view;
      addView(view, 0, validParams);
    }

    // Layout changes of the content view reach ContentLayoutChangeListener.
    view.addOnLayoutChangeListener(layoutChangeListener);
    updateSurfaceOpaque();

    view = contentView;
    logDebug("bindContentSurface " + view);

    if (view instanceof ListenableTextureView) {
      ListenableTextureView textureView = (ListenableTextureView) view;
      // The holder listens to the texture view's surface-texture events and is what
      // bindSurfaceToPlayer hands to the player.
      textureHolder = new SurfaceTextureHolder(textureView);
      textureHolder.logId = getLogId();
      textureView.addSurfaceTextureListener(textureHolder);
      textureView.addSurfaceTextureListener(new KrnPageLoadTimeReport(this));

    } else if (view instanceof SurfaceView) {
      surfaceCallback = new SurfaceCallback(this);
      SurfaceView surfaceView = ((SurfaceView) view);
      surfaceView.getHolder().addCallback(surfaceCallback);
    }

    // Binds the current player right away so a surface that already exists is used without waiting
    // for a callback.
    bindSurfaceToPlayer(player);

    setEnableAntiAliasing(true);
  }

  public void setPlayerWithoutCleanSurface(MediaPlayerController player) {
    // View creation is sent to the UI thread, while the player fields below are updated on the
    // calling thread.
    UiExecutor.runOnUiThread(this::createContentSurface);

    // Dropping the old bitmap and validity means nothing from the previous player is used as a
    // cover for the new one.
    coverBitmap = null;
    surfaceValid = false;

    // Must run before the field is replaced, since it removes listeners from the player still
    // stored there.
    releasePlayerListeners();

    this.player = player;

    this.setupNewPlayer(this.player);
  }

  /**
   * init player.
   *
   * @param player player
   */
  public final void setupNewPlayer(MediaPlayerController player) {
    frameTracer.begin("setupNewPlayer");
    // A non-zero provider style becomes a solid foreground colour over the frame; 0 removes it.
    int background = PlayerGlobals.getProvider().getStyle();
    if (background == 0) {
      this.setForeground(null);
    } else {
      this.setForeground(new ColorDrawable(background));
    }

    MediaPlayerController newPlayer = player;
    if (newPlayer != null) {
      Object surfaceTypeObj = newPlayer.getExtra("KEY_WAYNE_EXTRA_SURFACE_TYPE");
      int currentSurfaceType = getSurfaceType();
      // A surface type carried by the player goes into reason slot 0, which outranks the others in
      // changeSurfaceType.
      if (surfaceTypeObj != null && surfaceTypeObj instanceof Integer) {
        logDebug("surface type not match, now: " + currentSurfaceType + ", input: " + surfaceTypeObj);
        changeSurfaceType(new SurfaceTypeReason((Integer) surfaceTypeObj, 0));
      }
    }

    bindSurfaceToPlayer(player);

    MediaPlayerController finalPlayer = newPlayer;

    if (finalPlayer != null) {
      // A paused or idle player shows the cover: reason 2 if nothing has rendered yet, reason 0 if
      // a frame exists.
      if (!finalPlayer.isPlaying()) {
        if (!finalPlayer.isVideoRenderingStart()) {
          showCoverWithReason(2);
        } else {
          showCoverWithReason(0);
        }
      }

      finalPlayer.setViewSize(getWidth(), getHeight());
      finalPlayer.addOnPreparedAction(playerSurfaceListener);
      finalPlayer.addOnInfoListener(onInfoListener);
      applyVppJson(finalPlayer);
    }

    frameTracer.end();
  }

  public final void bindSurfaceToPlayer(MediaPlayerController player) {
    logDebug("bindSurfaceToPlayer");

    String surfacetype = null;

    SurfaceTextureHolder textureHolder = this.textureHolder;
    if (textureHolder != null) {
      // Holds the holder's lock so releaseTexture cannot clear the texture while it is being
      // bound.
      synchronized (textureHolder) {
        textureHolder.player = player;
        // Fetches the view's current SurfaceTexture when the holder has none, for example after
        // releaseTexture cleared it.
        if (textureHolder.surfaceTexture == null) {
          textureHolder.surfaceTexture = textureHolder.textureView.getSurfaceTexture();
        }
        textureHolder.bindSurface();
        surfacetype = "TextureView";
      }
    }

    View contentView = this.contentView;
    if (contentView instanceof SurfaceView && player != null) {
      Surface surface = ((SurfaceView) contentView).getHolder().getSurface();
      // A SurfaceView surface is handed over only when valid; otherwise the player is left without
      // one here.
      if (surface != null && surface.isValid()) {
        player.setSurface(surface);
      }
      surfacetype = "SurfaceView";
    }

    if (player != null) {
      player.addTraceKV("surfaceType", surfacetype);
      // Stores the resolved type on the player, which setupNewPlayer later reads back into reason
      // slot 0.
      player.putExtra("KEY_WAYNE_EXTRA_SURFACE_TYPE", getRealSurfaceType());
    }
  }

  public final void applyVppJson(@NonNull MediaPlayerController finalPlayer) {
    Scaler scaler = this.scaler;
    if (scaler != null) {
      // The marker extra is set once per player, and getVppJson is told whether it was already
      // set.
      Object extra = finalPlayer.getExtra("KEY_WAYNE_EXTRA_VPP_JSON_SET");
      boolean isExtraAdded = extra != null;
      String json = scaler.scaleConfig.getVppJson(isExtraAdded);
      if (!TextUtils.isEmpty(json)) {
        if (extra == null) {
          finalPlayer.putExtra("KEY_WAYNE_EXTRA_VPP_JSON_SET", Boolean.TRUE);
        }
        finalPlayer.setKwaivppExtJson(getLogId(), json);
      }
    }
  }

  public final void setContentSurfaceTypeInternal(int newSurfaceType) {
    logDebug("setSurfaceType " + newSurfaceType);

    if (contentView != null) {

      // Same type as now means nothing to rebuild.
      if (newSurfaceType == surfaceType) {
        logDebug("Abort init, has init same type: " + newSurfaceType);
        return;
      }

      // Switching between 0 and a value equal to the default keeps the same kind of view, so only
      // the field changes. Example: default 2, current 0, new 2 records 2 without recreating.
      if ((newSurfaceType == defaultSurfaceType && surfaceType == 0 && newSurfaceType != 0)
          || (newSurfaceType == 0 && surfaceType == defaultSurfaceType)) {
        logDebug("Abort init, default type is use this: " + newSurfaceType + " default " + defaultSurfaceType + " now " + surfaceType);
        surfaceType = newSurfaceType;
        return;
      }
    }

    surfaceType = newSurfaceType;
    View contentView = this.contentView;
    if (contentView != null) {
      // Shows the cover and marks the surface invalid first, then captures the frame into the
      // cover before the view disappears.
      invalidateSurface();
      hideSurfaceView(contentView, true);

      if (contentView instanceof ListenableTextureView) {
        ((ListenableTextureView) contentView).listenerHolder.listeners.clear();
        releaseTexture();
      } else if (contentView instanceof SurfaceView) {
        SurfaceView surfaceView = (SurfaceView) contentView;
        // Removes the callback so the old SurfaceView's later surface events no longer reach this
        // frame, then detaches the player from that surface.
        surfaceView.getHolder().removeCallback(surfaceCallback);

        MediaPlayerController temp = player;
        if (temp != null) {

          setMediacodecDummy(temp, true);
          temp.setSurface(null);

        }

        for (SurfaceListener listener : surfaceListeners) {
          listener.onSurfaceDetached(surfaceView.getHolder().getSurface());
        }
      }
    }

    if (contentView != null) {
      // Removes the view at once unless it is in layout; ViewRemover also removes it on the UI
      // thread.
      if (!contentView.isInLayout()) {
        ViewParent parent = contentView.getParent();
        if (parent instanceof ViewGroup) {
          ((ViewGroup) parent).removeView(contentView);
        }
      }
      UiExecutor.runOnUiThread(new ViewRemover(contentView));
      this.contentView = null;
      surfaceValid = false;
    }

    // With contentView now null this always builds a new view of the newly resolved kind.
    createContentSurface();
  }

  @Override
  public void onMeasure(int ow, int oh) {
    int ol = getWidth();
    int ot = getHeight();

    if (heightWidthHint > 0) {
      int width = MeasureSpec.getSize(ow);
      int height = MeasureSpec.getSize(oh);

      // Example: hint 0.5625 and width 1080 give height 1920; an offered height of 2400 is larger,
      // so the height spec shrinks to 1920, otherwise the width is trimmed.
      int h = (int) (width / heightWidthHint);
      if (height > h) {
        oh = MeasureSpec.makeMeasureSpec(h, MeasureSpec.getMode(oh));
      } else {
        int w = (int) (height * heightWidthHint);
        ow = MeasureSpec.makeMeasureSpec(w, MeasureSpec.getMode(ow));
      }
    }

    super.onMeasure(ow, oh);
    int w = getMeasuredWidth();
    int h = getMeasuredHeight();

    // On a real size change, a scaler that handles resizing gets the new size, and both children
    // are measured again at that exact size.
    if (w != ol || h != ot) {
      Scaler scaler = this.scaler;
      if (scaler != null && scaler.scaleConfig.isSizeChangeHandled()) {

        if (PlayerGlobals.getLogger().isVerboseEnabled()) {
          logDebug("onSizeChangedFromMeasure: " + w + " " + h + " oldw " + ol + " oldh " + ot);
        }
        doScalerDataChanged(w, h);
        int newW = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        int newH = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        ImageView coverView = this.coverView;
        if (coverView != null) {
          measureChild(coverView, newW, newH);
        }
        View contentView = this.contentView;
        if (contentView != null) {
          measureChild(contentView, newW, newH);
        }
      }
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    if (w != oldw || h != oldh) {
      MediaPlayerController player = this.player;
      if (player != null) {
        // Keeps the player informed of the frame's size on every real size change.
        player.setViewSize(w, h);
      }
    }
  }

  /**
   * Required by BooleanCallback; the state passed in is ignored.
   */
  @Override
  public void onStateChanged(boolean on) {
  }
}
