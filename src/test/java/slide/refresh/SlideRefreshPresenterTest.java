/*
 * Drives SlideRefreshPresenter on a real view tree: a refresh view above a three-page pager. The
 * presenter must enable the refresh view only while the pager shows its first page. A downward
 * pull there must start a refresh that calls the host's refresh callback once and the page list's
 * refresh once. When the first page arrives, the presenter must stop refreshing and unregister
 * from the page list. A fake page list counts refreshes and keeps its observers, so the test can
 * answer the load itself.
 */
package slide.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.kwai.library.slide.base.widget.SlidePlayRefreshView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.pagelist.PageListListener;
import callback.RefreshCallback;
import pager.PageList;
import pagerview.SlidePlayPagerView;
import paging.loader.JalraTraParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlideRefreshPresenterTest {

    /** A page list that records refreshes and lets the test answer them. */
    static final class FakePageList implements PageList<Object, Object> {
        /**
         * Reports an empty, idle list with no more pages, so only refresh and observer
         * registration have visible effects. The test calls the first registered observer directly
         * to stand for a loaded first page.
         */
        final List<PageListListener<Object>> observers = new ArrayList<>();
        int refreshes;

        public int getCount() { return 0; }
        public List<Object> getItems() { return new ArrayList<>(); }
        public boolean hasMore() { return false; }
        public boolean isEmpty() { return true; }
        public boolean isLoading() { return false; }
        public void refresh() { refreshes++; }
        public void loadMore() { }
        public void registerObserver(PageListListener<Object> observer) { observers.add(observer); }
        public void unregisterObserver(PageListListener<Object> observer) { observers.remove(observer); }
    }

    @Test
    public void pullRefreshesOnlyOnTheFirstPageAndStopsWhenLoaded() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        SlidePlayRefreshView refreshView = new SlidePlayRefreshView(activity);
        View content = new View(activity);
        refreshView.addView(content);
        // Fixed sizes give the refresh view and the pager definite bounds for the touch sequence
        // below.
        root.addView(refreshView, new LinearLayout.LayoutParams(400, 100));
        SlidePlayPagerView pager = new SlidePlayPagerView(activity);
        // Three plain pages, so the pager has a first page and later pages to switch between.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(400, 800));
        activity.setContentView(root);

        FakePageList pageList = new FakePageList();
        JalraTraParams<Object, Object> params = new JalraTraParams<>(pageList, null);
        // A one-element array, so the lambda can count its calls.
        int[] callbacks = {0};
        RefreshCallback callback = () -> callbacks[0]++;
        // The params supplier hands the presenter the fake page list, and the host allows
        // refreshing.
        new SlideRefreshPresenter(pager, () -> params, new RefreshHost() {
            public SlidePlayRefreshView getRefreshView() { return refreshView; }
            public RefreshCallback getRefreshCallback() { return callback; }
            public boolean canRefresh() { return true; }
        });
        // Runs pending main-looper work so the presenter's setup has settled before the pager
        // moves.
        shadowOf(Looper.getMainLooper()).idle();

        // Switches without smooth scrolling; on a later page the refresh view must be disabled.
        pager.setCurrentItem(1, false);
        assertFalse(refreshView.isEnabled());
        pager.setCurrentItem(0, false);
        assertTrue(refreshView.isEnabled());

        long t = SystemClock.uptimeMillis();
        // A downward pull on the first page from y 100 to y 600, made in two moves and then
        // released.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 160, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 600, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 200, 600, 0));
        // Robolectric draws no frames, so the spinner's move-into-place animation is ended here.
        View spinner = refreshView.getChildAt(refreshView.getChildAt(0) == content ? 1 : 0);
        // The spinner is whichever child of the refresh view is not the content view.
        // onAnimationEnd is protected on View, so it is called by reflection.
        java.lang.reflect.Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(spinner);

        assertTrue(refreshView.isRefreshing());
        assertEquals(1, callbacks[0]);
        // One pull gives exactly one host callback and one page-list refresh.
        assertEquals(1, pageList.refreshes);

        // Answers the refresh with an empty first page, as the page list would after loading.
        pageList.observers.get(0).onFirstPage(Collections.emptyList());

        assertFalse(refreshView.isRefreshing());
        // Once the refresh ends, the presenter's observer must be gone from the page list.
        assertTrue(pageList.observers.isEmpty());
    }
}
