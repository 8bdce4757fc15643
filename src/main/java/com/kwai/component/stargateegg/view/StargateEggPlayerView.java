package com.kwai.component.stargateegg.view;

import android.content.Context;
import android.media.MediaDataSource;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwai.framework.player.core.CorePlayer;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.wayne.player.listeners.OnPlayerStateChangedListener;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;
import com.kwai.video.wayne.player.main.PlayerState;

import java.io.IOException;
import java.io.InputStream;

import app.olympic.callback.CleanupErrorLogger;
import app.stargate.player.StargateEggPlayListener;
import app.olympic.callback.CloseAssetErrorHandler;
import app.olympic.callback.CloseStreamAction;
import app.olympic.callback.CreatePlayerAction;
import app.olympic.callback.CreatePlayerErrorLogger;
import app.olympic.callback.PlayerViewReleaser;
import app.olympic.callback.ReleasePlayerAction;
import app.olympic.callback.ReleasePlayerErrorLogger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import monitor.PlayerMonitor;

/**
 * The video view of the "egg" animation: it builds its player from its settings (an asset or a URL,
 * an optional A-B loop), and releases it with its listeners. A failing step is logged, not thrown.
 */
public class StargateEggPlayerView extends FrameLayout {
    public String playerTag = "StargateEggPlayerView";
    public int mediaCodecPolicy;
    public long abLoopStart = -1L;
    public long abLoopEnd = -1L;
    public int abLoopCount;
    public boolean fromAssets;
    public String mediaPath;
    public Context mAppContext;

    @Nullable
    public CorePlayer player;
    @Nullable
    public PlayerMonitor playerMonitor;
    @Nullable
    public PlayerMonitor.Listener monitorListener;
    public boolean released;
    public boolean needRecreate;
    /** The player's state as this view follows it: -2 released, -1 error, else the state's ordinal. */
    public int playState;

    @Nullable
    public IMediaPlayer.OnPreparedListener preparedListener;
    @Nullable
    public IMediaPlayer.OnCompletionListener completionListener;
    @Nullable
    public IMediaPlayer.OnErrorListener errorListener;
    @Nullable
    public IMediaPlayer.OnInfoListener infoListener;
    @Nullable
    public OnProgressChangeListener progressListener;

    public boolean renderViewAdded;
    @Nullable
    public View renderView;

    /** What the egg popup sets before it plays: fit, business, extra params, sound and repeat. */
    public int aspectRatio;
    @Nullable
    public String bizType;
    @Nullable
    public String extraParams;
    public boolean playInBackground;
    public boolean tapForDismiss;
    public float volume = 1f;
    public boolean repeat;
    @Nullable
    public StargateEggPlayListener endListener;

    private final OnPlayerStateChangedListener mPlayerStateChangedListener = new OnPlayerStateChangedListener() {
        @Override
        public void onStateChanged(PlayerState state) {
            playState = state == PlayerState.RELEASED ? -2 : state.ordinal();
        }
    };

    public StargateEggPlayerView(Context context) {
        this(context, null);
    }

    public StargateEggPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mAppContext = context.getApplicationContext();
    }

    public OnPlayerStateChangedListener getMPlayerStateChangedListener() {
        return mPlayerStateChangedListener;
    }

    /** Builds the player from the current settings; a failure is logged and leaves no player. */
    public void createPlayer() {
        player = (CorePlayer) runCatching(new CreatePlayerAction(this), new CreatePlayerErrorLogger(this));
        if (player != null) {
            released = false;
            needRecreate = false;
            player.addPlayerStateChangedListener(mPlayerStateChangedListener);
        }
    }

    /** Plays the video at url (not an asset): the player is built for it; the four flags the popup passes are not taken by this player. */
    public void setDataSource(String url, boolean flag1, boolean flag2, boolean flag3, boolean flag4) {
        this.mediaPath = url;
        this.fromAssets = false;
        createPlayer();
    }

    public void setCurrentAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setBizType(@Nullable String bizType) {
        this.bizType = bizType;
    }

    public void setExtraParams(@Nullable String extraParams) {
        this.extraParams = extraParams;
    }

    public void setPlayInBackground(boolean playInBackground) {
        this.playInBackground = playInBackground;
    }

    public void setTapForDismiss(boolean tapForDismiss) {
        this.tapForDismiss = tapForDismiss;
    }

    public void setVolumeModifier(float volume) {
        this.volume = volume;
    }

    public void setRepeatModifier(boolean repeat) {
        this.repeat = repeat;
    }

    public void setOnInfoListener(@Nullable IMediaPlayer.OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setOnPlayerError(@Nullable IMediaPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnEndListener(@Nullable StargateEggPlayListener listener) {
        this.endListener = listener;
    }

    /** Lets go of the player and its listeners. */
    public void release() {
        endListener = null;
        releasePlayer();
    }

    public void stopPlayer() {
        if (player != null) {
            player.pause();
        }
    }

    public void releasePlayer() {
        runCatching(new ReleasePlayerAction(this), new ReleasePlayerErrorLogger(this));
    }

    /** Takes the render view out and releases the player. */
    public void cleanupMediaPlayerResources() {
        runCatching(new PlayerViewReleaser(this), new CleanupErrorLogger(this));
    }

    /** Tells the error listener of a failure (what, extra); the view counts as failed. */
    public void notifyError(int what, int extra) {
        playState = -1;
        if (errorListener != null) {
            errorListener.onError(null, what, extra);
        }
    }

    private static Object runCatching(Function0<?> action, Function1<Object, ?> onError) {
        try {
            return action.invoke();
        } catch (Exception e) {
            onError.invoke(e);
            return null;
        }
    }

    /** Serves the player an asset's bytes in order; position holds how far the stream has been read. */
    public static final class AssetMediaDataSource extends MediaDataSource {
        private final Ref.LongRef position;
        private final InputStream stream;
        private final StargateEggPlayerView view;

        public AssetMediaDataSource(Ref.LongRef position, InputStream stream, StargateEggPlayerView view) {
            this.position = position;
            this.stream = stream;
            this.view = view;
        }

        @Override
        public int readAt(long offset, byte[] buffer, int start, int size) throws IOException {
            if (offset < position.element) {
                stream.reset();
                position.element = 0;
            }
            position.element += stream.skip(offset - position.element);
            int read = stream.read(buffer, start, size);
            if (read > 0) {
                position.element += read;
            }
            return read;
        }

        @Override
        public long getSize() {
            return -1L;
        }

        @Override
        public void close() {
            runCatching(new CloseStreamAction(stream), new CloseAssetErrorHandler(view));
        }
    }

    /** Told when the player that the view let go of has been released. */
    public static final class ReleaseCallback implements CorePlayer.OnReleaseListener {
        private final StargateEggPlayerView view;

        public ReleaseCallback(StargateEggPlayerView view) {
            this.view = view;
        }

        @Override
        public void onReleased() {
            view.playState = -2;
        }
    }
}
