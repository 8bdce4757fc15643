/*
 * Exercises StargateEggPlayerView's player handling by setting its fields directly and reading the
 * built player's WayneBuildData. createPlayer uses fromAssets and mediaPath to choose between an
 * asset data source and a URL, passes on the A-B loop settings, and logs rather than throws when
 * the asset is missing. releasePlayer drops the player and listeners and flags the view for a new
 * player. The asset data source reports a failing close to the view's error listener.
 */
package app.olympic.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kwai.component.stargateegg.view.StargateEggPlayerView;
import com.kwai.framework.player.core.CorePlayer;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.wayne.player.builder.WayneBuildData;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StargateEggPlayerTest {
    /**
     * The Robolectric application context, used by every view in these tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void assetPlayerReadsTheAssetStreamAndUsesTheAbLoopOnce() throws Exception {
        StargateEggPlayerView view = new StargateEggPlayerView(context);
        view.fromAssets = true;
        // An asset packaged with the test app; its first bytes are read below.
        view.mediaPath = "sf_share_init.json";
        view.abLoopStart = 100L;
        view.abLoopEnd = 900L;
        view.abLoopCount = 2;

        view.createPlayer();

        WayneBuildData data = view.player.buildData;
        // The business tag is fixed by the view, not taken from the fields set above.
        assertEquals(":ks-components:stargateegg", data.bizFt);
        assertEquals(900L, data.abLoopEnd);
        assertEquals(2, data.abLoopCount);
        // After the build the view's loop start reads -1, while end and count are passed on; the
        // build data's own start is not checked.
        assertEquals(-1L, view.abLoopStart);
        // With fromAssets true, the asset data source is used rather than a URL.
        assertTrue(data.mediaDataSource instanceof StargateEggPlayerView.AssetMediaDataSource);
        byte[] head = new byte[9];
        // readAt from offset 0 fills all 9 requested bytes and returns that count.
        assertEquals(9, data.mediaDataSource.readAt(0, head, 0, 9));
        assertEquals("{\"PLAYER_", new String(head, StandardCharsets.UTF_8));
        // Closes the asset stream opened by createPlayer.
        data.mediaDataSource.close();
    }

    @Test
    public void urlPlayerAndMissingAssetIsLoggedNotThrown() {
        StargateEggPlayerView view = new StargateEggPlayerView(context);
        // With fromAssets left false, the path is used as a plain URL.
        view.mediaPath = "https://cdn.example/egg.mp4";
        view.createPlayer();
        assertEquals("https://cdn.example/egg.mp4", view.player.buildData.normalUrl);
        // A URL player carries no data source.
        assertNull(view.player.buildData.mediaDataSource);

        StargateEggPlayerView missing = new StargateEggPlayerView(context);
        missing.fromAssets = true;
        missing.mediaPath = "no_such_egg.mp4";
        // Cleared so that index 0 below is this call's log entry.
        ShadowLog.clear();
        missing.createPlayer();
        // The missing asset leaves no player, and no exception reaches the test.
        assertNull(missing.player);
        assertTrue(ShadowLog.getLogsForTag("TKOlympicPlayer").get(0).msg.endsWith("create player error"));
    }

    @Test
    public void releaseClearsListenersAndAsksForANewPlayer() {
        StargateEggPlayerView view = new StargateEggPlayerView(context);
        view.mediaPath = "https://cdn.example/egg.mp4";
        view.createPlayer();
        CorePlayer player = view.player;
        assertNotNull(player);
        // The listeners are set after creation so the release can be seen clearing them.
        view.errorListener = (mp, what, extra) -> true;
        view.infoListener = (mp, what, extra) -> true;
        view.completionListener = mp -> { };

        view.releasePlayer();

        assertNull(view.player);
        assertTrue(view.released);
        assertTrue(view.needRecreate);
        // The release sets playState to -2.
        assertEquals(-2, view.playState);
        assertNull(view.errorListener);
        assertNull(view.infoListener);
        assertNull(view.completionListener);
        // fromAssets is reset to false as well, even though this view used a URL.
        assertFalse(view.fromAssets);
    }

    @Test
    public void failingAssetCloseTellsTheErrorListener() throws Exception {
        StargateEggPlayerView view = new StargateEggPlayerView(context);
        // Holds the what and extra values received by the listener.
        int[] told = new int[2];
        view.errorListener = (IMediaPlayer mp, int what, int extra) -> {
            told[0] = what;
            told[1] = extra;
            return true;
        };
        java.io.InputStream failing = new java.io.InputStream() {
            @Override
            public int read() {
                // An empty stream; only its close matters.
                return -1;
            }

            @Override
            public void close() throws java.io.IOException {
                // The IOException from close must not escape AssetMediaDataSource.close.
                throw new java.io.IOException("closed twice");
            }
        };
        // Built directly from a fresh LongRef, the failing stream and the view whose listener
        // receives the error.
        new StargateEggPlayerView.AssetMediaDataSource(new kotlin.jvm.internal.Ref.LongRef(), failing, view).close();
        assertEquals(103, told[0]);
        // Both what and extra carry 103.
        assertEquals(103, told[1]);
    }
}
