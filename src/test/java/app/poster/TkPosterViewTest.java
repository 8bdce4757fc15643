/*
 * Sets up a TkPosterView's fields directly: an activity, a template config, and a factory that
 * records each TkManager it creates. The bitmap is then requested from a worker thread while the
 * test pumps the main looper. An id of the form "template|view" gives a bitmap of TkManager's
 * fixed size and a manager for the part before the bar, which release destroys. An id without a
 * bar gives null, a stored error and no manager.
 */
package app.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import app.network.aegon.TkManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import painter.Selection;

@RunWith(RobolectricTestRunner.class)
public class TkPosterViewTest {
    /**
     * Every manager the factory created, in creation order.
     */
    private final List<TkManager> managers = new ArrayList<>();

    private TkPosterView poster(String templateId) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TkPosterView view = new TkPosterView();
        view.context = activity;
        view.mActivityRef = new WeakReference<>(activity);
        Selection config = new Selection();
        config.mTkTemplateId = templateId;
        view.mTkPosterConfig = config;
        view.mTkManagerFactory = id -> {
            TkManager manager = new TkManager(id);
            managers.add(manager);
            return manager;
        };
        return view;
    }

    /** The poster blocks its caller while the template renders on the main thread. */
    private static Bitmap renderOffMainThread(TkPosterView view) throws Exception {
        // The poster blocks its caller until main-thread rendering is done. Calling it from the
        // test thread, which runs the main looper, would stall, so a worker calls it while this
        // thread pumps the looper.
        ExecutorService caller = Executors.newSingleThreadExecutor();
        try {
            Future<Bitmap> result = caller.submit(view::getTkPosterBitmap);
            long deadline = System.currentTimeMillis() + 5000;
            // Pumps the main looper every 10 ms until the bitmap is ready, giving up after 5
            // seconds.
            while (!result.isDone() && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            return result.get();
        } finally {
            // shutdownNow interrupts the worker if it is still blocked.
            caller.shutdownNow();
        }
    }

    @Test
    public void aTemplateViewBecomesThePosterBitmapAndReleaseDestroysItsManager() throws Exception {
        TkPosterView view = poster("share_poster|main");

        Bitmap bitmap = renderOffMainThread(view);

        assertNotNull(bitmap);
        assertEquals(TkManager.VIEW_WIDTH, bitmap.getWidth());
        assertEquals(TkManager.VIEW_HEIGHT, bitmap.getHeight());
        // The manager was created for the part of the id before the bar.
        assertEquals("share_poster", managers.get(0).templateId);
        view.release();
        assertTrue(managers.get(0).isDestroyed());
    }

    @Test
    public void anIdWithoutViewKeyGivesNoBitmapAndKeepsTheError() throws Exception {
        TkPosterView view = poster("share_poster");

        assertNull(renderOffMainThread(view));
        assertNotNull(view.getError());
        // Without the view part, no manager was created at all.
        assertTrue(managers.isEmpty());
    }
}
