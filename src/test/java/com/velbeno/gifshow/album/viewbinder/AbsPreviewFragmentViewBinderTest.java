/*
 * Checks that AbsPreviewFragmentViewBinder forwards bindView, handlePreviewItem and onDestroy to
 * the binder held in its selectBinder field, and does nothing when that field is null. SelectStrip
 * records each forwarded call so the test can see what arrived.
 */
package com.velbeno.gifshow.album.viewbinder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import preview.PreviewItem;

@RunWith(RobolectricTestRunner.class)
public class AbsPreviewFragmentViewBinderTest {

    /**
     * Records the root view, the last item and whether it was destroyed; its handlePreviewItem
     * always returns true, so the page's own false answer stands out.
     */
    static final class SelectStrip extends AbsPreviewSelectViewBinder {
        View boundRoot;
        PreviewItem shown;
        boolean destroyed;

        SelectStrip(Fragment fragment) {
            super(fragment);
        }

        @Override
        public void bindView(View rootView) {
            boundRoot = rootView;
        }

        @Override
        public boolean handlePreviewItem(PreviewItem item) {
            shown = item;
            return true;
        }

        @Override
        public void onDestroy() {
            destroyed = true;
        }
    }

    /**
     * A concrete page with no overrides, so every call runs the abstract class's own forwarding
     * code.
     */
    static final class PreviewPage extends AbsPreviewFragmentViewBinder {
        PreviewPage(Fragment fragment) {
            super(fragment, 0);
        }
    }

    @Test
    public void thePreviewPageHandsItsViewsItemsAndEndToItsSelectionStrip() {
        Fragment fragment = new Fragment();
        PreviewPage page = new PreviewPage(fragment);
        View root = new View(RuntimeEnvironment.getApplication());
        PreviewItem item = new PreviewItem();
        // Without a selection strip every call is a no-op.
        page.bindView(root);
        // With selectBinder still null the page answers false, and the onDestroy below must not
        // throw.
        assertFalse(page.handlePreviewItem(item));
        page.onDestroy();

        SelectStrip strip = new SelectStrip(fragment);
        // The field is set directly rather than through a constructor or setter, which needs it to
        // be visible from this package.
        page.selectBinder = strip;
        page.bindView(root);
        assertSame(root, strip.boundRoot);
        // The strip sees the item, yet the page never reports it as handled.
        assertFalse(page.handlePreviewItem(item));
        assertSame(item, strip.shown);
        // handleViewModel(null) answers false; SelectStrip does not override it, so nothing is
        // recorded for it.
        assertFalse(page.handleViewModel(null));
        page.onDestroy();
        // Once the strip is set, onDestroy reaches it.
        assertTrue(strip.destroyed);
    }
}
