/*
 * Checks that ScrollControlViewPager refuses horizontal scrolling and touch events until
 * setScrollable(true), and then allows both. A two-page adapter and an exact 100×100 layout give
 * the pager a next page to move to.
 */
package app.ui.pager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollControlViewPagerTest {

    @Test
    public void swipeIsIgnoredUntilScrollable() {
        ScrollControlViewPager pager = new ScrollControlViewPager(RuntimeEnvironment.getApplication());
        // Two pages so there is a page to the right. Each page is a bare View added to the
        // container and matched by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = new View(container.getContext());
                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Without measure and layout the pager has no width, and there would be nothing to page
        // across.
        pager.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 100, 100);
        // A down event at x=80, y=50. The same event is sent before and after enabling scrolling,
        // so only the flag differs between the two checks.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 80, 50, 0);

        // Before setScrollable(true), the pager reports it cannot scroll right and does not
        // consume the touch.
        assertFalse(pager.canScrollHorizontally(1));
        assertFalse(pager.onTouchEvent(down));
        pager.setScrollable(true);
        assertTrue(pager.canScrollHorizontally(1));
        assertTrue(pager.onTouchEvent(down));
    }
}
