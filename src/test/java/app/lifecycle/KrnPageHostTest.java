/*
 * Runs a page host inside a Robolectric activity to check when it lets go of its container view.
 * Without a dialog, the host keeps the container and the forwarded listener across an ordinary
 * pause. It detaches them only when the activity pauses while finishing. With a dialog, a
 * finishing pause leaves everything in place, and only close() dismisses the dialog with the given
 * code and clears the container.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.krn.page.KrnContentView;
import com.kwai.kds.krn.api.page.KwaiRnContainerView;
import com.velbeno.gifshow.activity.GifshowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import krn.monitor.MonitorManager;

@RunWith(RobolectricTestRunner.class)
public class KrnPageHostTest {

    /**
     * Bare subclass so Robolectric can build a real activity and drive it through its lifecycle.
     */
    public static class PageActivity extends GifshowActivity {
    }

    @Test
    public void onlyThePauseOfAFinishingActivityReleasesAPageWithoutDialog() {
        ActivityController<PageActivity> controller = Robolectric.buildActivity(PageActivity.class).setup();
        PageActivity activity = controller.get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        KwaiRnContainerView container = new KwaiRnContainerView(activity);
        parent.addView(container);
        // Empty anonymous listener; only its identity matters, to see it reach the page and later
        // be removed from it.
        MonitorManager listener = new MonitorManager() { };
        container.addListener(listener);
        KrnPageHost host = new KrnPageHost(activity, new LaunchModel("b", "c", "t", null));
        host.show(container, false);
        // Drains the main looper so any work queued by show() has run before the content view is
        // read.
        ShadowLooper.idleMainLooper();
        KrnContentView page = (KrnContentView) container.contentView;
        assertTrue(page.listeners.contains(listener));
        // The description is built from the launch model's bundle id "b" and component name "c";
        // the title "t" does not appear.
        assertEquals("bundleId=b, componentName=c", new ComponentDescriptionSupplier(host).invoke());

        // A pause while the activity is not finishing must keep the container attached to its
        // parent.
        controller.pause();
        assertSame(container, host.containerView);
        assertSame(parent, container.getParent());

        // Resume first so the next pause is a fresh transition, this time with the activity
        // finishing.
        controller.resume();
        activity.finish();
        controller.pause();
        assertNull(host.containerView);
        assertNull(container.getParent());
        assertFalse(page.listeners.contains(listener));
    }

    @Test
    public void aDialogPageIsClosedWithItsCodeAndNotReleasedByThePause() {
        ActivityController<PageActivity> controller = Robolectric.buildActivity(PageActivity.class).setup();
        PageActivity activity = controller.get();
        KwaiRnContainerView container = new KwaiRnContainerView(activity);
        KrnPageHost host = new KrnPageHost(activity, new LaunchModel("b", "c", "t", null));
        host.show(container, true);
        // A finishing pause that would release a plain page must leave a dialog page in place.
        activity.finish();
        controller.pause();
        assertSame(container, host.containerView);
        assertTrue(host.dialog.isShowing());

        host.close(3);
        // Drain the main looper so any work queued by close() has run before the dialog is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(3), host.dialog.getDismissCode());
        assertFalse(host.dialog.isShowing());
        assertNull(host.containerView);
    }
}
