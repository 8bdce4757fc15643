/*
 * Exercises PlayerKitContentFrame, a view that hosts the player's surface view beneath a cover
 * image and decides when that cover is visible. The first test binds a MediaPlayerController that
 * only records calls and checks that a ListenableTextureView is built and one info listener is
 * registered. It then hides the cover on a texture update once rendering has started and shows it
 * again when the activity pauses. It also checks that a new cover bitmap is kept as a copy. The
 * second test clears the show flags and shows that cover reason 1 has no visible effect until
 * cover-on-pause is enabled. Disabling the cover then hides it again.
 */
package com.kwai.framework.player.ui.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.view.Surface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kwai.video.player.IMediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import player2.ListenableTextureView;
import player2.MediaPlayerController;

@RunWith(RobolectricTestRunner.class)
public class PlayerKitContentFrameTest {

    @Test
    public void coverHidesOnFirstFrameAndShowsAgainOnPause() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // The frame becomes the content of the activity whose pause is checked later.
        PlayerKitContentFrame frame = new PlayerKitContentFrame(activity);
        activity.setContentView(frame);
        FakePlayer player = new FakePlayer();

        // Binding the player is the step in which the frame builds its content view and adds its
        // info listener.
        frame.setPlayerInterface(player);
        // The default surface type builds a texture view under the cover and binds the player.
        assertTrue(frame.contentView instanceof ListenableTextureView);
        assertEquals(1, player.infoListeners.size());
        // 1 is the surface type the frame reports after binding with its defaults.
        assertEquals(1, frame.getRealSurfaceType());
        assertEquals(View.VISIBLE, frame.getCover().getVisibility());

        // The first updated texture frame of a rendering player hides the cover.
        player.renderingStarted = true;
        ((ListenableTextureView) frame.contentView).listenerHolder.onSurfaceTextureUpdated(new SurfaceTexture(0));
        assertEquals(View.GONE, frame.getCover().getVisibility());

        // Pausing the activity brings the cover back, even though a rendered frame was already
        // seen.
        controller.pause();
        assertEquals(View.VISIBLE, frame.getCover().getVisibility());

        // A new cover image is kept as a copy and shown.
        Bitmap frameBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // updateCover keeps its own bitmap: the drawable shows frame.coverBitmap, a different
        // object from the one passed in.
        frame.updateCover(frameBitmap);
        Bitmap shown = ((BitmapDrawable) frame.getCover().getDrawable()).getBitmap();
        assertSame(frame.coverBitmap, shown);
        assertNotSame(frameBitmap, shown);
    }

    @Test
    public void pauseReasonAloneIsSuppressedUntilEnabled() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlayerKitContentFrame frame = new PlayerKitContentFrame(activity);
        activity.setContentView(frame);
        // Clears the show flags, so the cover starts GONE.
        frame.resetShowFlags();
        assertEquals(View.GONE, frame.getCover().getVisibility());

        // Reason 1 alone keeps the cover GONE while cover-on-pause is disabled.
        frame.showCoverWithReason(1);
        assertEquals(View.GONE, frame.getCover().getVisibility());
        frame.setEnableUseCoverWhenPause(true);
        // Enabling cover-on-pause re-evaluates the flags at once and shows the cover without
        // another showCoverWithReason call.
        assertEquals(View.VISIBLE, frame.getCover().getVisibility());
        // setEnableCover(false) hides the cover even though reason 1 is still set and
        // cover-on-pause is on.
        frame.setEnableCover(false);
        assertEquals(View.GONE, frame.getCover().getVisibility());
    }

    /** A player that only records what the frame hands it (no media engine runs here). */
    static final class FakePlayer implements MediaPlayerController {
        /**
         * Listeners the frame registers; the first test expects exactly one after binding.
         */
        final List<IMediaPlayer.OnInfoListener> infoListeners = new ArrayList<>();
        final Map<String, Object> extras = new HashMap<>();
        /**
         * Returned by isVideoRenderingStart; the test sets it to true just before the first
         * texture update.
         */
        boolean renderingStarted;
        /**
         * Holds the last surface the frame passes to setSurface and returns it from getSurface.
         */
        Surface surface;

        @Override public void addOnInfoListener(IMediaPlayer.OnInfoListener listener) { infoListeners.add(listener); }
        @Override public void addOnPreparedAction(PlayerAction action) { }
        @Override public void addTraceKV(String key, String value) { }
        @Override public void enableMediacodecDummy(boolean enable) { }
        @Override public String getDataSource() { return "fake"; }
        @Override public Object getExtra(String key) { return extras.get(key); }
        @Override public Surface getSurface() { return surface; }
        @Override public boolean isBuffering() { return false; }
        /**
         * The player always reports paused and ready, never buffering, seeking or stopped, so the
         * frame sees one fixed state throughout.
         */
        @Override public boolean isPaused() { return true; }
        @Override public boolean isPlaying() { return false; }
        @Override public boolean isReady() { return true; }
        @Override public boolean isSeeking() { return false; }
        @Override public boolean isStopped() { return false; }
        @Override public boolean isVideoRenderingStart() { return renderingStarted; }
        @Override public void putExtra(String key, Object value) { extras.put(key, value); }
        @Override public void removeOnInfoListener(IMediaPlayer.OnInfoListener listener) { infoListeners.remove(listener); }
        @Override public void setKwaivppExtJson(int type, String json) { }
        @Override public void setSurface(Surface surface) { this.surface = surface; }
        @Override public void setSurfaceTexture(SurfaceTexture surfaceTexture) { }
        @Override public void setViewSize(int width, int height) { }
        @Override public void stepFrame() { }
    }
}
