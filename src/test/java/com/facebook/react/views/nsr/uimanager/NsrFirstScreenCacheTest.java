/*
 * Exercises a disk cache of first-screen layout snapshots. One manager gets a snapshot as Gson
 * JSON, and startNsr stores it on the cache executor. Later managers with the same bundle and
 * component find it under the same page key. A page opened with version -1 reads the saved nodes
 * early and builds views only when the matching version arrives. A newer version drops the
 * snapshot, and an unreadable entry is dropped once startNsr runs. Frames are paused at 16 ms, so
 * waitFor advances the main looper by hand. Every manager is released after each test.
 */
package com.facebook.react.views.nsr.uimanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.bridge.MetaDiskCacheManager;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.nsr2.NsrLayoutSnapshot;
import app.nsr2.NsrNode;

@RunWith(RobolectricTestRunner.class)
public class NsrFirstScreenCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every manager built by manager() is added here, so releasePages can release it even when a
     * test fails midway.
     */
    private final List<NsrDiskCacheManager> pages = new ArrayList<>();

    @Before
    public void framesEvery16Ms() {
        // Paused frames advance only when the main looper is idled. waitFor does that in 20 ms
        // steps, which is at least one 16 ms frame per step.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Released pages stop polling for frames. */
    @After
    public void releasePages() {
        for (NsrDiskCacheManager page : pages) {
            page.release();
        }
    }

    @Test
    public void aSavedFirstScreenIsShownAgainForItsOwnVersionOnly() throws Exception {
        // The first screen as the page left it: a View (native parent: the root) holding a Text.
        NsrLayoutSnapshot snapshot = new NsrLayoutSnapshot();
        // Version 3 is stored with the nodes. The reopened page must report the same version for
        // them to be shown.
        snapshot.mVersionCode = 3;
        NsrNode card = new NsrNode(2, "View");
        // The root view tag is 1 (set in rootView()), so the card hangs from the root. The text's
        // native parent 2 is the card.
        card.mNativePTag = 1;
        card.mWidth = 200;
        card.mHeight = 100;
        NsrNode text = new NsrNode(3, "Text");
        text.mNativePTag = 2;
        text.mProps = Collections.singletonMap("text", "中文");
        text.mWidth = 200;
        text.mHeight = 50;
        snapshot.mNodeList = Arrays.asList(card, text);
        NsrDiskCacheManager saver = manager();
        saver.bundleId = "shop";
        saver.componentName = "Home";
        // The snapshot is handed over as JSON text. startNsr then queues the write on the cache
        // executor, and drain waits for it.
        saver.nsrData = saver.getGson().toJson(snapshot);
        saver.startNsr();
        drain(saver);
        // The later managers use the same "shop" and "Home", so saved() checks the same key for
        // them.
        String key = saver.getPageUrl();
        assertNotNull(saved(saver, key));

        // The page opens before its bundle's version is known (-1): the saved nodes are read at once,
        // and shown when the version comes.
        NsrDiskCacheManager reopened = manager();
        com.facebook.react.ReactRootView rootView = rootView(reopened);
        reopened.setNsrInfo("shop", "Home", -1, null);
        // With version -1 the nodes are read but nothing is shown yet. BUILD_NSR_NODE_END marks
        // that the read is done.
        waitFor(() -> reopened.buildState == NsrType.BUILD_NSR_NODE_END);
        reopened.setNsrInfo("shop", "Home", 3, null);
        waitFor(() -> reopened.nsrState == NsrType.NSR_END);
        View shown = rootView.getChildAt(0);
        // toNodeTag maps snapshot tag 2 to the key its view is stored under. The root's first
        // child must be that very view.
        assertSame(reopened.viewsByTag.get(NsrDiskCacheManager.toNodeTag(2)), shown);
        assertEquals("中文", ((TextView) reopened.viewsByTag.get(NsrDiskCacheManager.toNodeTag(3))).getText().toString());
        // 200 is the mWidth saved for the card, so the shown width comes from the snapshot.
        assertEquals(200, shown.getWidth());

        // A newer version of the page shows nothing from the old snapshot and drops it.
        NsrDiskCacheManager updated = manager();
        com.facebook.react.ReactRootView updatedRoot = rootView(updated);
        updated.setNsrInfo("shop", "Home", -1, null);
        waitFor(() -> updated.buildState == NsrType.BUILD_NSR_NODE_END);
        updated.setNsrInfo("shop", "Home", 4, null);
        // Version 4 does not match the stored 3. The entry is expected gone as soon as setNsrInfo
        // returns, without any wait, and the root stays empty.
        assertNull(saved(updated, key));
        assertEquals(0, updatedRoot.getChildCount());
    }

    @Test
    public void unreadableSavedDataIsDroppedWhenThePageTakesOver() throws Exception {
        NsrDiskCacheManager page = manager();
        page.bundleId = "shop";
        page.componentName = "Broken";
        String key = page.getPageUrl();
        // Bytes that are not a serialized snapshot, written straight into the cache under the page
        // key.
        byte[] junk = "no snapshot here".getBytes(StandardCharsets.UTF_8);
        MetaDiskCacheManager.getInstance().updateNsrInfo(page.getDiskCache(), ByteBuffer.wrap(junk), junk.length, 0, key);
        rootView(page);

        page.setNsrInfo("shop", "Broken", -1, null);
        // Reading the junk fails at deserialization. hookStats records which kind of failure
        // happened, as an enum ordinal.
        waitFor(() -> page.buildState == NsrType.BUILD_NSR_NODE_FAILED);
        assertEquals(NsrFailedType.DESERIALIZE_FAILED.ordinal(), page.hookStats.mFailedType);
        // A failed read alone leaves the entry in place. Only startNsr, once drained, removes it.
        assertNotNull(saved(page, key));
        page.startNsr();
        drain(page);

        assertNull(saved(page, key));
    }

    /**
     * Each manager uses PlainViews from the template view test, so "View" and "Text" nodes become
     * a FrameLayout and a TextView.
     */
    private NsrDiskCacheManager manager() {
        NsrDiskCacheManager page = new NsrDiskCacheManager(context, Collections.singletonList(new NsrTemplateViewTest.PlainViews()), null, null, null,
                false, null, false);
        pages.add(page);
        return page;
    }

    private com.facebook.react.ReactRootView rootView(NsrDiskCacheManager manager) {
        com.facebook.react.ReactRootView rootView = new com.facebook.react.ReactRootView(context);
        // Tag 1 matches the card's mNativePTag, which makes this root the card's parent.
        rootView.setRootViewTag(1);
        rootView.setNsrManager(manager);
        return rootView;
    }

    private static ByteBuffer saved(NsrDiskCacheManager manager, String key) {
        // After a drop, the assertions expect this lookup to give null.
        return MetaDiskCacheManager.getInstance().getNsrCacheInfo(manager.getDiskCache(), key);
    }

    /** Waits for the tasks queued on the managers' cache executor. */
    private static void drain(NsrDiskCacheManager manager) throws Exception {
        ((ExecutorService) manager.getExecutor()).submit(() -> { }).get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 300 times. Each round sleeps 10 ms for background threads and idles the main
        // looper for 20 ms of test time. On timeout it returns silently, so the next assertion
        // reports the failure.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
