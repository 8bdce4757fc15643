/*
 * Checks PagerWrapper with a TabPagerAdapter in a started FragmentActivity. The first test covers
 * setting tabs, reporting data changes, selecting a page with a reason and reading its title. The
 * second checks that touches are refused when scrolling is off. The main looper is idled after
 * each change so any posted work has run before the asserts.
 */
package app.viewpager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwai.library.widget.viewpager.tabstrip.TabItem;
import com.kwai.library.widget.viewpager.tabstrip.TabPagerAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PagerWrapperTest {

    @Test
    public void threeTabsGiveThreePagesSelectedWithAReason() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PagerWrapper wrapper = new PagerWrapper(activity);
        activity.setContentView(wrapper.getView());
        TabPagerAdapter adapter = new TabPagerAdapter(activity, activity.getSupportFragmentManager());
        // A one-element array, so the lambda can count calls.
        int[] changes = {0};
        // The listener goes on before setAdapter, so the count covers both setAdapter and the tab
        // update. Together they must report exactly one change.
        wrapper.setDataSetChangeListener(() -> changes[0]++);
        wrapper.setAdapter(adapter);
        adapter.setTabs(Arrays.asList(new TabItem("a", Fragment.class, null),
                new TabItem("b", Fragment.class, null), new TabItem("c", Fragment.class, null)));
        adapter.notifyTabsChanged();
        ShadowLooper.idleMainLooper();

        assertSame(adapter, wrapper.getAdapter());
        assertEquals(1, changes[0]);
        assertEquals(3, wrapper.getAdapter().getCount());
        // false asks for no smooth scroll; "click" is the reason passed along with the selection.
        wrapper.setCurrentItemWithReason(2, false, "click");
        ShadowLooper.idleMainLooper();
        assertEquals(2, wrapper.getCurrentItem());
        // The current title comes from the third tab, at index 2.
        assertEquals("c", wrapper.getCurrentTitle());
    }

    @Test
    public void disabledScrollingTakesNoTouch() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PagerWrapper wrapper = new PagerWrapper(activity);
        activity.setContentView(wrapper.getView());
        TabPagerAdapter adapter = new TabPagerAdapter(activity, activity.getSupportFragmentManager());
        // Here the tabs are set before setAdapter, so the adapter already holds two pages when it
        // is attached.
        adapter.setTabs(Arrays.asList(new TabItem("a", Fragment.class, null), new TabItem("b", Fragment.class, null)));
        wrapper.setAdapter(adapter);
        ShadowLooper.idleMainLooper();
        long now = SystemClock.uptimeMillis();

        // Both events are ACTION_DOWN at (10, 10) with the same times, so only the disable flag
        // differs between the two calls.
        assertTrue(wrapper.getView().onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        // Once scrolling is disabled, the view reports the touch as not handled.
        wrapper.setDisableScrolled(true);
        assertFalse(wrapper.getView().onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }
}
