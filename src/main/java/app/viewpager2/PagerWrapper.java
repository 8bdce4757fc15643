/*
 * Implements PagerApi by delegating each call to one TabContainerViewPager created in the
 * constructor, which is the wrapper's only state. Every method except getView first consults
 * PatchProxy with its own string key. A returned value other than the PatchProxyResult.class
 * marker, or a true return for void methods, replaces the normal behaviour. Parameters marked
 * NotNull are checked through Kotlin Intrinsics before delegation, which throws on null.
 */
package app.viewpager2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.view.ScrollStrategy;
import androidx.core.view.TabContainerViewPager;
import androidx.viewpager.widget.ViewPager;

import com.kwai.library.widget.viewpager.tabstrip.TabPagerAdapter;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PagerWrapper implements PagerApi {

    /**
     * Assigned once in the constructor and never replaced; getView returns this same instance.
     */
    @NotNull
    public final TabContainerViewPager pager;

    /**
     * Each wrapper builds its own pager from the given context, so two wrappers never share a
     * view.
     */
    public PagerWrapper(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.pager = new TabContainerViewPager(context);
        this.pager.ensureViewId();
    }

    @Override
    @NotNull
    public ViewGroup getView() {
        return this.pager;
    }

    @Override
    @Nullable
    public TabPagerAdapter getAdapter() {
        Object result = PatchProxy.apply(this, PagerWrapper.class, "14");
        if (result != PatchProxyResult.class) {
            return (TabPagerAdapter) result;
        }
        // Returns the adapter only when it is a TabPagerAdapter; a plain PagerAdapter set directly
        // on the pager, or no adapter at all, yields null.
        androidx.viewpager.widget.PagerAdapter adapter = this.pager.getAdapter();
        if (adapter instanceof TabPagerAdapter) {
            return (TabPagerAdapter) adapter;
        }
        return null;
    }

    @Override
    @Nullable
    public String getCurrentTitle() {
        Object result = PatchProxy.apply(this, PagerWrapper.class, "16");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // Reads the title field of the page returned by getCurrentPage(false); that title may
        // itself be null.
        return this.pager.getCurrentPage(false).title;
    }

    @Override
    public int getCurrentItem() {
        Object result = PatchProxy.apply(this, PagerWrapper.class, "6");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return this.pager.getCurrentItem();
    }

    @Override
    @NotNull
    public Rect getLocationRect() {
        Object result = PatchProxy.apply(this, PagerWrapper.class, "15");
        if (result != PatchProxyResult.class) {
            return (Rect) result;
        }
        Rect rect = new Rect();
        // getLocationInWindow fills this two-element array with the pager's left and top in window
        // coordinates.
        int[] location = {0, 0};
        this.pager.getLocationInWindow(location);
        // Right and bottom add the measured size, so before the first measure pass both are 0 and
        // the rect collapses to a point. For example, a pager at (0, 200) measured 1080 by 1600
        // gives (0, 200, 1080, 1800).
        rect.set(location[0], location[1], location[0] + this.pager.getMeasuredWidth(), location[1] + this.pager.getMeasuredHeight());
        return rect;
    }

    @Override
    public void setPageMarginDrawable(@Nullable Drawable drawable) {
        // A true result from applyVoidOneRefs means PatchProxy handled the call, so the pager is
        // left untouched.
        if (PatchProxy.applyVoidOneRefs(drawable, this, PagerWrapper.class, "11")) {
            return;
        }
        this.pager.setPageMarginDrawable(drawable);
    }

    @Override
    public void setPageMargin(int margin) {
        if (PatchProxy.applyVoidInt(PagerWrapper.class, "10", this, margin)) {
            return;
        }
        this.pager.setPageMargin(margin);
    }

    @Override
    public void setDisableScrolled(boolean disabled) {
        if (PatchProxy.applyVoidBoolean(PagerWrapper.class, "8", this, disabled)) {
            return;
        }
        this.pager.setDisableScrolled(disabled);
    }

    @Override
    public void setScrollStrategy(@Nullable ScrollStrategy scrollStrategy) {
        if (PatchProxy.applyVoidOneRefs(scrollStrategy, this, PagerWrapper.class, "9")) {
            return;
        }
        this.pager.setScrollStrategy(scrollStrategy);
    }

    @Override
    public void addAdapterChangeListener(@NotNull ViewPager.OnAdapterChangeListener listener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, PagerWrapper.class, "3")) {
            return;
        }
        // The null check runs after the PatchProxy guard, so a call handled by the proxy never
        // reaches it.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.pager.addOnAdapterChangeListener(listener);
    }

    @Override
    public void setAdapter(@Nullable TabPagerAdapter tabPagerAdapter) {
        if (PatchProxy.applyVoidOneRefs(tabPagerAdapter, this, PagerWrapper.class, "13")) {
            return;
        }
        // A null adapter is forwarded unchanged, and getAdapter then reports null.
        this.pager.setAdapter(tabPagerAdapter);
    }

    @Override
    public void removeAdapterChangeListener(@NotNull ViewPager.OnAdapterChangeListener listener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, PagerWrapper.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.pager.removeOnAdapterChangeListener(listener);
    }

    @Override
    public void setDataSetChangeListener(@Nullable TabContainerViewPager.DataSetChangeListener listener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, PagerWrapper.class, "12")) {
            return;
        }
        // Unlike the add and remove pairs this is a setter, and a null listener is forwarded
        // unchanged.
        this.pager.setDataSetChangeListener(listener);
    }

    @Override
    public void removePageChangeListener(@NotNull ViewPager.OnPageChangeListener listener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, PagerWrapper.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.pager.removeOnPageChangeListener(listener);
    }

    @Override
    public void addPageChangeListener(@NotNull ViewPager.OnPageChangeListener listener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, PagerWrapper.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(listener, "listener");
        // ViewPager keeps listeners by reference, so removePageChangeListener needs this same
        // instance to detach it.
        this.pager.addOnPageChangeListener(listener);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (PatchProxy.applyVoidIntBoolean(PagerWrapper.class, "7", this, item, smoothScroll)) {
            return;
        }
        // smoothScroll chooses between an animated and an immediate page change, as in ViewPager.
        this.pager.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItemWithReason(int item, boolean smoothScroll, @NotNull String reason) {
        // Unlike the other guards, this one consults the proxy only when PatchProxy.isSupport
        // accepts the class.
        if (PatchProxy.isSupport(PagerWrapper.class) && PatchProxy.applyVoidThreeRefs(item, smoothScroll, reason, this, PagerWrapper.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(reason, "reason");
        // Forwards reason unchanged together with item and smoothScroll.
        this.pager.setCurrentItemWithReason(item, smoothScroll, reason);
    }
}
