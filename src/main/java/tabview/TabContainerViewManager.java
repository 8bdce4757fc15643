package tabview;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.core.view.TabContainerViewPager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.viewpager2.PagerApi;
import calrario.pager.FragmentPagerAdapterBase;

/**
 * Applies a container tab's settings (swipe, scroll strategy, background) to the container's
 * pager view, the view that holds the tab pages.
 */
public class TabContainerViewManager {
    public final TabContainerViewPager containerView;
    /** Where the pager stands: the page and the offset into it, as it last scrolled. */
    public final ScrollState scrollState = new ScrollState();
    /** The pager view as the container's page holder. */
    public final Container container = new Container();

    public TabContainerViewManager(PagerApi pager) {
        this.containerView = (TabContainerViewPager) pager.getView();
        containerView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollState.position = position;
                scrollState.offset = positionOffset;
            }
        });
    }

    public static class ScrollState {
        public int position;
        public float offset;
    }

    public class Container {
        /** The shown page's title from the adapter; null without one. */
        public String getTitle() {
            PagerAdapter adapter = containerView.getAdapter();
            CharSequence title = adapter != null ? adapter.getPageTitle(containerView.getCurrentItem()) : null;
            return title != null ? title.toString() : null;
        }

        /** The pager's rect on screen; null while none of it shows. */
        public Rect getContentRect() {
            Rect rect = new Rect();
            return containerView.getGlobalVisibleRect(rect) ? rect : null;
        }

        public FragmentPagerAdapterBase getPagerAdapter() {
            PagerAdapter adapter = containerView.getAdapter();
            return adapter instanceof FragmentPagerAdapterBase ? (FragmentPagerAdapterBase) adapter : null;
        }

        public ViewGroup getContainerView() {
            return containerView;
        }
    }
}
