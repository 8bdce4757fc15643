/*
 * Checks that tab consumers pass their values to the pager's container view through
 * TabContainerViewManager. A drawable consumer sets the view's background. A boolean consumer
 * switches whether the view consumes touch events. The pager first gets a real activity, a two-tab
 * adapter and an idled main looper.
 */
package tab.wrapper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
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

import app.viewpager2.PagerWrapper;
import tabview.TabContainerViewManager;

@RunWith(RobolectricTestRunner.class)
public class TabConsumersTest {

    @Test
    public void tabValuesReachTheContainerView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PagerWrapper pager = new PagerWrapper(activity);
        activity.setContentView(pager.getView());
        TabPagerAdapter adapter = new TabPagerAdapter(activity, activity.getSupportFragmentManager());
        adapter.setTabs(Arrays.asList(new TabItem("a", Fragment.class, null), new TabItem("b", Fragment.class, null)));
        pager.setAdapter(adapter);
        // Idling runs the work the adapter and fragments posted, so the pager is populated before
        // the manager wraps it.
        ShadowLooper.idleMainLooper();
        TabContainerViewManager manager = new TabContainerViewManager(pager);

        ColorDrawable background = new ColorDrawable(0xff00ff00);
        new DrawableTabConsumer<>(manager).accept(background);
        // The view holds the very drawable passed in, not a copy.
        assertSame(background, pager.getView().getBackground());

        // Both DOWN events share this timestamp and land at (10, 10).
        long now = SystemClock.uptimeMillis();
        new BooleanTabConsumer<>(manager).accept(false);
        // After accept(false) the view declines the down event, and after accept(true) it consumes
        // one. This shows the boolean toggles touch handling.
        assertFalse(pager.getView().onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        new BooleanTabConsumer<>(manager).accept(true);
        assertTrue(pager.getView().onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }
}
