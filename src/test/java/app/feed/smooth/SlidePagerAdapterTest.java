/*
 * Exercises the slide pager adapters in a Robolectric activity. The first test swipes a
 * GrootViewPager through three photos and checks which items are reported selected, where the
 * pager stops and which arguments the shown fragment carries. The second test checks how each
 * adapter variant maps pager positions onto item positions. Pages stands in as the ServiceHolder:
 * it creates blank fragments and records selected photo ids.
 */
package app.feed.smooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Photos.photo;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwai.library.groot.framework.viewpager.GrootViewPager;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import entity.PlaceholderEntity;
import holder.ServiceHolder;

@RunWith(RobolectricTestRunner.class)
public class SlidePagerAdapterTest {

    private static List<QPhoto> photos(String... ids) {
        List<QPhoto> list = new ArrayList<>();
        for (String id : ids) {
            list.add(photo(id));
        }
        return list;
    }

    /**
     * Records the id of each item the adapter reports as selected, in order, so both which items
     * and how often are visible to the assertions.
     */
    private static final class Pages implements ServiceHolder<QPhoto> {
        final List<String> selected = new ArrayList<>();

        @Override
        public Fragment createFragment(QPhoto item) {
            return new Fragment();
        }

        @Override
        public void onItemSelected(QPhoto item) {
            selected.add(item.getPhotoId());
        }
    }

    @Test
    public void swipingPagesThroughTheItemsStopsAtTheLastOne() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        GrootViewPager pager = new GrootViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        Pages pages = new Pages();
        GrootNormalPagerAdapter adapter = new GrootNormalPagerAdapter(activity.getSupportFragmentManager(), pages);
        // The adapter is tied to the pager before items are added. Idling the main looper lets
        // posted adapter and fragment work run before the pager is moved.
        adapter.setViewPager(pager);
        adapter.addItems(photos("a", "b", "c"));
        shadowOf(Looper.getMainLooper()).idle();

        pager.setCurrentItem(1, false);
        // Only three items exist, so asking for position 9 should leave the pager on index 2. The
        // expected selections, b then c, show the initial page a is not reported.
        pager.setCurrentItem(9, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("b", "c"), pages.selected);
        assertEquals(2, pager.getCurrentItem());
        Fragment shown = adapter.getPrimaryItem().getFragment();
        // A page reached by moving the pager is expected to carry the slide creation type and not
        // to be marked as the first page.
        assertEquals("create_type_slide", shown.getArguments().getString("key_create_type"));
        assertFalse(shown.getArguments().getBoolean("key_is_first"));
    }

    @Test
    public void positionsMapOntoItemsPerAdapter() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Pages pages = new Pages();

        GrootNormalPagerAdapter normal = new GrootNormalPagerAdapter(activity.getSupportFragmentManager(), pages);
        // With a start index of 1000, the normal adapter offsets item positions by it, so 2
        // becomes 1002. Pager position 999, just below the start, maps to -1, meaning no item.
        normal.setStartIndex(1000);
        assertEquals(1002, normal.convertItemPosition(2));
        assertEquals(-1, normal.getRealPosition(999));

        InfiniteSmoothFeedAdapter infinite = new InfiniteSmoothFeedAdapter(activity.getSupportFragmentManager(), pages);
        infinite.setStartIndex(1000);
        assertEquals(1002, infinite.convertItemPosition(2));

        // A loop of two items is padded with two placeholders at its end and wraps backwards.
        DynamicLoopPagerAdapter loop = new DynamicLoopPagerAdapter(activity.getSupportFragmentManager(), pages);
        // The expectations below fit an initial start index of 50000. Position 49999 is 50000 - 1,
        // which wraps to slot 3 of 4. The last position, 50001, is the start plus the two real
        // items minus one, placeholders excluded.
        loop.setStartIndex(loop.getInitStartIndex());
        loop.setItems(photos("a", "b"));
        assertEquals(4, loop.getRealCount());
        // Slot 3 is the second padding slot, so it holds a placeholder entity rather than a photo.
        assertTrue(loop.getItemAt(3).mEntity instanceof PlaceholderEntity);
        assertEquals(3, loop.getRealPosition(49999));
        assertEquals(50001, loop.getLastPosition());

        RepeatPagerAdapter repeat = new RepeatPagerAdapter(activity.getSupportFragmentManager(), pages);
        repeat.setItems(photos("a", "b", "c", "d"));
        // Four items give 2000 pager positions. Position 9 maps to 9 mod 4 = 1.
        assertEquals(2000, repeat.getCount());
        assertEquals(1, repeat.getRealPosition(9));
        // Item lookup does not wrap the way getRealPosition does: index 4 is past the four items
        // and yields null.
        assertNull(repeat.getItemAt(4));
    }
}
