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
public class a_2 extends ViewPager {

    /** Told each time the adapter's data set changes. */
    public interface b_2 {
        void onDataSetChanged();
    }

    /** The current page: its title (a) and the reason it was last selected with (b), if asked for. */
    public static final class c_2 {
        @Nullable
        public final String a;
        @Nullable
        public final String b;

        public c_2(@Nullable String a, @Nullable String b) {
            this.a = a;
            this.b = b;
        }
    }

    private boolean disableScrolled;
    @Nullable
    private ScrollStrategy scrollStrategy;
    @Nullable
    private b_2 dataSetChangeListener;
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

    public a_2(Context context) {
        super(context);
    }

    /** Gives the pager its own view id, which fragment pages need to be added to it. */
    public void f() {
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

    public void setDataSetChangeListener(@Nullable b_2 listener) {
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
    public c_2 k(boolean withReason) {
        PagerAdapter adapter = getAdapter();
        CharSequence title = adapter != null && getCurrentItem() < adapter.getCount() ? adapter.getPageTitle(getCurrentItem()) : null;
        return new c_2(title != null ? title.toString() : null, withReason ? selectReason : null);
    }

    public void j(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    public void n(int item, boolean smoothScroll, String reason) {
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
