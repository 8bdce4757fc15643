/*
 * Covers three atlas pieces. AtlasPlayerEvents forwards onStart to a list of listeners in list
 * order. AtlasScrollTask throws and leaves autoScrollStarted false while the view has no page
 * adapter, and sets the flag once a five-item adapter is attached. The last test checks the layout
 * of a freshly built SlideAtlasItemView.
 */
package app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.kuaishou.llmerchant.R;
import com.kwai.component.photo.detail.core.atlas.AtlasScrollPlayerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AtlasScrollTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each listener records only its name on onStart; pause and stop do nothing because only start
     * order is checked.
     */
    private static AtlasPlayerListener listener(List<String> calls, String name) {
        return new AtlasPlayerListener() {
            @Override
            public void onPause() {
            }

            @Override
            public void onStart() {
                calls.add(name);
            }

            @Override
            public void onStop() {
            }
        };
    }

    @Test
    public void startReachesEveryListenerInOrder() {
        List<String> calls = new ArrayList<>();
        AtlasPlayerEvents.notifyStart(Arrays.asList(listener(calls, "a"), listener(calls, "b")));
        assertEquals(Arrays.asList("a", "b"), calls);
    }

    @Test
    public void autoScrollStartsOnlyWithAPageAdapter() {
        AtlasScrollPlayerView view = new AtlasScrollPlayerView(context);
        // Position 2 lies inside the five items of the adapter attached later.
        view.targetPosition = 2;
        try {
            // With no page adapter the run ends in a NullPointerException, and the flag is still
            // false afterwards.
            new AtlasScrollTask(view, 10).run();
            fail();
        } catch (NullPointerException expected) {
            assertFalse(view.autoScrollStarted);
        }

        // Both the field and the view's adapter are set before the second run.
        view.pageAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Five items, so target position 2 is in range.
                return 5;
            }
        };
        view.setAdapter(view.pageAdapter);
        new AtlasScrollTask(view, 10).run();
        assertTrue(view.autoScrollStarted);
    }

    @Test
    public void itemShowsTheImageOverAHiddenSpinner() {
        SlideAtlasItemView item = new SlideAtlasItemView(context);
        // The loading spinner starts out GONE.
        assertEquals(View.GONE, item.getLoadingView().getVisibility());
        assertEquals(item.getImageView(), item.findViewById(R.id.autoplay_image_item_image));
        // Index 1 means the image is the item's second child.
        assertEquals(1, item.indexOfChild(item.getImageView()));
        // The image already has a drawable before anything is loaded into it.
        assertTrue(item.getImageView().getDrawable() != null);
    }
}
