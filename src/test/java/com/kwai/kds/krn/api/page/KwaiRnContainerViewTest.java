/*
 * Checks under Robolectric that a KwaiRnContainerView attached to a parent keeps a listener added
 * before any page exists. On load it hands that listener to the KrnContentView it creates, sets
 * itself as the page's close handler and shares its state controller with the page. A back press
 * that the container handles then removes it from its parent once the main looper has run.
 */
package com.kwai.kds.krn.api.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.krn.page.KrnContentView;
import com.kuaishou.llmerchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import krn.monitor.MonitorManager;

@RunWith(RobolectricTestRunner.class)
public class KwaiRnContainerViewTest {

    @Test
    public void listenerAddedBeforeLoadReachesThePageViewAndBackDetaches() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        KwaiRnContainerView container = new KwaiRnContainerView(activity);
        parent.addView(container);
        MonitorManager listener = new MonitorManager() { };

        container.addListener(listener);
        // The listener is added while contentView is still null, so finding it on the page later
        // shows it was carried over at load.
        assertNull(container.contentView);
        container.load(activity, new LaunchModel("bundle", "Page", "t", null));
        // Runs work queued on the main looper so the page view is built and attached before it is
        // inspected.
        ShadowLooper.idleMainLooper();

        KrnContentView page = (KrnContentView) container.contentView;
        assertSame(page.getParent(), container.findViewById(R.id.krn_content_view));
        assertTrue(page.listeners.contains(listener));
        // Exactly one entry: the pending listener is handed over once, not added twice.
        assertEquals(1, page.listeners.size());
        assertSame(container, page.closeHandler);
        assertSame(container.stateController, page.stateController);

        // true means the container handled the back press; the parent is checked only after
        // another idle of the main looper.
        assertTrue(container.onBackPressed(false));
        ShadowLooper.idleMainLooper();
        assertNull(container.getParent());
    }
}
