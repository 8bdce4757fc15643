package androidx.core.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The pager of a tab container (PagerWrapper): swiping can be turned off, it keeps the scroll
 * strategy it is given, tells one listener when its adapter's pages change, and remembers the
 * reason of the last selection made with one.
 */
public class TabContainerViewPager extends ViewPager {

    /** Told each time the adapter's data set changes. */
    public interface DataSetChangeListener {
        void onDataSetChanged();
    }

    /** The current page: its title and the reason it was last selected with, if asked for. */
    public static final class CurrentPage {
        @Nullable
        public final String title;
        @Nullable
        public final String reason;

        public CurrentPage(@Nullable String title, @Nullable String reason) {
            this.title = title;
            this.reason = reason;
        }
    }

    private boolean disableScrolled;
    @Nullable
    private ScrollStrategy scrollStrategy;
    @Nullable
    private DataSetChangeListener dataSetChangeListener;
    @Nullable
    private PagerAdapter observedAdapter;
    @Nullable
    private String selectReason;
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (dataSetChangeListener != null) {
                dataSetChangeListener.onDataSetChanged();
            }
        }
    };

    public TabContainerViewPager(Context context) {
        super(context);
    }

    /** Gives the pager its own view id, which fragment pages need to be added to it. */
    public void ensureViewId() {
        if (getId() == View.NO_ID) {
            setId(View.generateViewId());
        }
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        super.setAdapter(adapter);
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
    }

    public void setDataSetChangeListener(@Nullable DataSetChangeListener listener) {
        this.dataSetChangeListener = listener;
    }

    public void setDisableScrolled(boolean disabled) {
        this.disableScrolled = disabled;
    }

    public void setScrollEnabled(boolean enabled) {
        this.disableScrolled = !enabled;
    }

    public void setScrollStrategy(@Nullable ScrollStrategy scrollStrategy) {
        this.scrollStrategy = scrollStrategy;
    }

    /** The current page; withReason also gives the reason of the last selection made with one. */
    public CurrentPage getCurrentPage(boolean withReason) {
        PagerAdapter adapter = getAdapter();
        CharSequence title = adapter != null && getCurrentItem() < adapter.getCount() ? adapter.getPageTitle(getCurrentItem()) : null;
        return new CurrentPage(title != null ? title.toString() : null, withReason ? selectReason : null);
    }

    public void setCurrentItemWithReason(int item, boolean smoothScroll, String reason) {
        selectReason = reason;
        setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !disableScrolled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !disableScrolled && super.onTouchEvent(ev);
    }
}
