/*
 * Reacts to each header measurement of the multi-tab page. It derives the app bar behavior's
 * minimum height and scrollable size from the measured height and the fragment's minHeightPx. It
 * re-expands the app bar when the new size would leave it scrolled too far. When asked to update
 * colors, it attaches or clears the dynamic background and foreground views. Finally it posts a
 * header layout task to the pager.
 */
package com.kwai.kds.krn.api.page.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CustomAppBarLayoutBehavior;
import com.kwai.robust.PatchProxy;

import krn.container.KrnContainerUtils;

import measure.OnHeaderMeasureListener;

import log.LogHolder;

import logging.Logger;

import multitab.HeaderLayoutTask;

import app.navbar.NavItem;

/**
 * Adjusts the app bar and the header views once the header has been measured.
 */
public final class HeaderMeasureListener implements OnHeaderMeasureListener {
    public final KrnMultiTabFragment fragment;
    /**
     * Set at construction; the color and dynamic-view block runs only when this is true.
     */
    public final boolean shouldUpdateColors;

    public HeaderMeasureListener(KrnMultiTabFragment fragment, boolean updateColors) {
        this.fragment = fragment;
        shouldUpdateColors = updateColors;
    }

    @Override
    public final void onMeasure(int width, int height) {
        Logger logger = LogHolder.logger;
        logger.logMessage("KrnMultiTabFragment", "header height:" + height);
        if (!PatchProxy.applyVoidInt(KrnMultiTabFragment.class, "9", fragment, height)) {
            CustomAppBarLayoutBehavior behavior = fragment.tabBehavior;
            if (behavior != null) {
                int minHeight = fragment.minHeightPx;
                // With no configured minimum height, the header's own height becomes the minimum,
                // so the scrollable size below is 0 and the header does not collapse.
                if (minHeight <= 0) {
                    behavior.setMinHeight(height);
                }
                fragment.tabBehavior.setHeaderHeight((CoordinatorLayout) fragment.rootView, height);
                int currentScrollableSize = fragment.tabBehavior.getScrollableSize();
                int scrollableSize;
                if (minHeight <= 0) {
                    scrollableSize = 0;
                } else {
                    // With a configured minimum, only the part above it scrolls away; e.g. a
                    // header of 600 px and a minHeightPx of 200 gives 400.
                    scrollableSize = height - minHeight;
                }
                int difference = currentScrollableSize - scrollableSize;
                // Changes of 2 px or less are ignored, so small rounding differences between
                // measurements do not reset the behavior.
                if (Math.abs(difference) > 2) {
                    logger.logMessage("KrnMultiTabFragment", "\u5f53\u524d\u8bbe\u7f6e\u7684scrollableSize:" + scrollableSize);
                    fragment.tabBehavior.setScrollableSize(scrollableSize);
                }
                // If the app bar's top plus the new scrollable size and the behavior offset is
                // below zero, the bar would sit past the new range. In that case, provided the
                // size really changed, the pager scroll is stopped and the bar is expanded again.
                if (fragment.appBarLayout.getTop() + scrollableSize + fragment.tabBehavior.getTopAndBottomOffset() < 0
                        && Math.abs(difference) > 2 && Math.abs(currentScrollableSize + scrollableSize) > 2) {
                    KrnMultiTabScrollViewPager viewPager = fragment.viewPager;
                    AppBarLayout appBarLayout = fragment.appBarLayout;
                    if (!PatchProxy.applyVoidObjectObjectBoolean(KrnMultiTabFragment.class, "10", fragment, viewPager,
                            appBarLayout, false)) {
                        if (viewPager != null) {
                            KrnMultiTabFragment.stopScroll(viewPager);
                        }
                        appBarLayout.setExpanded(true, true);
                    }
                }
                // Requests a new layout after every measurement so the pager picks up the new
                // header height and offsets.
                fragment.viewPager.requestLayout();
            }
        }
        if (!PatchProxy.applyVoidBoolean(KrnMultiTabFragment.class, "30", fragment, shouldUpdateColors) && shouldUpdateColors) {
            if (fragment.enableDynamicView) {
                KrnContainerUtils containerUtils = KrnContainerUtils.INSTANCE;
                // Looks for views tagged "BG" and "FG" inside the React Native fragment's view;
                // only NavItem matches are attached, and any other result clears the matching
                // content group.
                View backgroundHolder = containerUtils.findViewByType(fragment.rnFragment.getView(), "BG");
                if (backgroundHolder instanceof NavItem) {
                    ((NavItem) backgroundHolder).attachTo(fragment.bgContent);
                } else {
                    fragment.clearGroups(fragment.bgContent);
                }
                View foregroundHolder = containerUtils.findViewByType(fragment.rnFragment.getView(), "FG");
                if (foregroundHolder instanceof NavItem) {
                    ((NavItem) foregroundHolder).attachTo(fragment.fgContent);
                } else {
                    fragment.clearGroups(fragment.fgContent);
                }
            } else {
                // With dynamic views off, both the background and the foreground groups are
                // cleared.
                fragment.clearGroups(fragment.bgContent, fragment.fgContent);
            }
        }
        if (!PatchProxy.applyVoid(fragment, KrnMultiTabFragment.class, "29")) {
            ViewGroup pager = fragment.viewPager;
            if (pager != null && fragment.layoutListener != null) {
                // The layout task is posted to the pager only when a layout listener is set.
                pager.post(new HeaderLayoutTask(fragment));
            }
        }
    }
}
