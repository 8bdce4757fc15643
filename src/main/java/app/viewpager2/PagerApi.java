/*
 * Describes a tab-aware pager. Callers reach the underlying view group, its TabPagerAdapter, the
 * current page index and title, and listener hooks for page and adapter changes. Setters cover
 * margins, scrolling behaviour and programmatic page selection, with an extra selection variant
 * that carries a reason string.
 */
package app.viewpager2;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.view.ScrollStrategy;
import androidx.core.view.TabContainerViewPager;
import androidx.viewpager.widget.ViewPager;

import com.kwai.library.widget.viewpager.tabstrip.TabPagerAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PagerApi {
    void addAdapterChangeListener(@NotNull ViewPager.OnAdapterChangeListener listener);

    void addPageChangeListener(@NotNull ViewPager.OnPageChangeListener listener);

    /**
     * May be null when no adapter is set, and in PagerWrapper also when the adapter is not a
     * TabPagerAdapter.
     */
    @Nullable
    TabPagerAdapter getAdapter();

    int getCurrentItem();

    @Nullable
    String getCurrentTitle();

    @NotNull
    Rect getLocationRect();

    @NotNull
    ViewGroup getView();

    void removeAdapterChangeListener(@NotNull ViewPager.OnAdapterChangeListener listener);

    void removePageChangeListener(@NotNull ViewPager.OnPageChangeListener listener);

    void setAdapter(@Nullable TabPagerAdapter tabPagerAdapter);

    void setCurrentItem(int item, boolean smoothScroll);

    /**
     * Behaves like setCurrentItem but also passes a caller-supplied reason through to the pager.
     */
    void setCurrentItemWithReason(int item, boolean smoothScroll, @NotNull String reason);

    void setDataSetChangeListener(@Nullable TabContainerViewPager.DataSetChangeListener listener);

    void setDisableScrolled(boolean disabled);

    void setPageMargin(int margin);

    void setPageMarginDrawable(@Nullable Drawable drawable);

    void setScrollStrategy(@Nullable ScrollStrategy scrollStrategy);
}
