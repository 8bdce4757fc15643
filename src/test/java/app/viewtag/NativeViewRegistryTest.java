/*
 * Checks NativeViewRegistry. A view tagged with a native id must be found under its parent by that
 * id. A watcher registered for the id must hear of the view's removal exactly once and then be
 * dropped from the static listeners list.
 */
package app.viewtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.kuaishou.llmerchant.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeViewRegistryTest {

    @Test
    public void removedTaggedViewNotifiesItsWatcherOnce() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View header = new View(parent.getContext());
        // The id is stored under the view_tag_native_id key, which findViewByNativeId reads back.
        header.setTag(R.id.view_tag_native_id, "hdr");
        parent.addView(header);
        assertSame(header, NativeViewRegistry.findViewByNativeId(parent, "hdr"));

        List<View> removed = new ArrayList<>();
        NativeViewRegistry.listeners.add(new NativeViewRegistry.ViewWatcher() {
            @Override
            public String getNativeId() {
                return "hdr";
            }

            @Override
            public void onViewRemoved(View child) {
                removed.add(child);
            }
        });
        parent.removeView(header);
        NativeViewRegistry.notifyViewRemoved(header);
        // The second notification finds no watcher left, so the count stays at one.
        NativeViewRegistry.notifyViewRemoved(header);

        assertEquals(1, removed.size());
        // The list is static and shared across tests, so its being empty also means this test
        // leaves nothing behind.
        assertTrue(NativeViewRegistry.listeners.isEmpty());
    }
}
