/*
 * Applies a parsed TabConfig to a KrnMultiTabFragment when posted as a Runnable, and does nothing
 * once the host activity is gone or finishing. It first styles the view pager: scrolling, margins,
 * background, corner radius and corner mode. It then copies the pull-refresh, minimum-height and
 * rebound settings into the fragment's tab behavior and hands the tab list to the pager adapter.
 * Next it selects the configured tab and refreshes the tabs. Last, it installs a header size
 * listener. The pixel minimum height it stores in the fragment is read later by
 * HeaderMeasureListener.
 */
package com.kwai.kds.krn.api.page.tabs;

import android.view.ViewGroup;

import com.kwai.robust.PatchProxy;

import darkmode.DarkModeUtil;

import feature.FeatureUtil;

import java.util.List;

import multitab.SizeChangedListener;
import multitab.TabListManager;
import multitab.TabListTask;

import app.ui.pager.ScrollControlViewPager;

import app.util3.ResUtil;

/**
 * Handles and applies the main config for the multi tab component
 */
public final class ConfigApplyTask implements Runnable {

    public final KrnMultiTabFragment fragment;
    public final TabConfig config;
    /**
     * Raw list of tabs; it must be non-null, because run() calls size() on it when checking the
     * selected index.
     */
    public final List tabs;

    public ConfigApplyTask(KrnMultiTabFragment fragment, TabConfig config, List tabs) {
        this.fragment = fragment;
        this.config = config;
        this.tabs = tabs;
    }

    @Override
    public void run() {
        // Skips all work when the fragment is detached or its activity is finishing, so a task
        // that runs late does not touch views being torn down.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            TabConfig.PagerStyle pageConfig = config.pageConfig;
            // The styling block runs only when this PatchProxy call returns false; a null
            // pageConfig also leaves the pager unstyled.
            if (!PatchProxy.applyVoidOneRefs(pageConfig, fragment, KrnMultiTabFragment.class, "27")) {
                ScrollControlViewPager pager = fragment.viewPager;
                if (pager != null && pageConfig != null) {
                    // disableScroll defaults to false in PagerStyle, so a config without that key
                    // leaves paging by swipe enabled.
                    pager.setScrollable(!pageConfig.disableScroll);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) fragment.viewPager.getLayoutParams();
                    // Config margins are in dp and are converted to pixels one side at a time,
                    // written straight into the pager's existing margin params.
                    layoutParams.leftMargin = ResUtil.dpToPx((float) pageConfig.leftMargin);
                    layoutParams.rightMargin = ResUtil.dpToPx((float) pageConfig.rightMargin);
                    layoutParams.topMargin = ResUtil.dpToPx((float) pageConfig.topMargin);
                    layoutParams.bottomMargin = ResUtil.dpToPx((float) pageConfig.bottomMargin);
                    // Picks the dark or light color once, at the moment the config is applied.
                    fragment.viewPager.setBackgroundColor(DarkModeUtil.isDarkMode() ? pageConfig.darkModeBackgroundColor : pageConfig.backgroundColor);
                    KrnMultiTabScrollViewPager viewPager = fragment.viewPager;
                    double borderRadius = pageConfig.borderRadius;
                    double borderTopLeftRadius = pageConfig.borderTopLeftRadius;
                    double borderTopRightRadius = pageConfig.borderTopRightRadius;
                    double borderBottomLeftRadius = pageConfig.borderBottomLeftRadius;
                    double borderBottomRightRadius = pageConfig.borderBottomRightRadius;
                    if (!PatchProxy.isSupport(KrnMultiTabScrollViewPager.class)
                            || !PatchProxy.applyVoid(new Object[]{Double.valueOf(borderRadius),
                            Double.valueOf(borderTopLeftRadius), Double.valueOf(borderTopRightRadius),
                            Double.valueOf(borderBottomLeftRadius), Double.valueOf(borderBottomRightRadius)}, viewPager,
                            KrnMultiTabScrollViewPager.class, "10")) {
                        // The view has a single radius for every rounded corner, so the largest of
                        // the five values is used; e.g. borderRadius 0, top-left 8, top-right 12
                        // gives 12 dp.
                        double max = Math.max(borderRadius,
                                Math.max(Math.max(Math.max(borderTopLeftRadius, borderTopRightRadius),
                                borderBottomLeftRadius), borderBottomRightRadius));
                        // The radius is set before the corner mode because applyCornerMode reads
                        // the stored radius to push the square corners out of view. Combinations
                        // matched by no branch below, such as two diagonal corners, three corners
                        // or none, leave the previous mode in place.
                        viewPager.outlineDelegate.setRadius(ResUtil.dpToPx((float) max));
                        // pick the corner mode from the set of corners that have a radius
                        if (borderRadius > 0.0) {
                            viewPager.outlineDelegate.setCornerMode(KrnMultiTabScrollViewPager.CornerMode.ALL);
                        } else if (borderTopLeftRadius > 0.0 && borderTopRightRadius <= 0.0
                                && borderBottomLeftRadius <= 0.0 && borderBottomRightRadius <= 0.0) {
                            viewPager.outlineDelegate.setCornerMode(KrnMultiTabScrollViewPager.CornerMode.TOP_LEFT);
                        } else if (borderTopLeftRadius <= 0.0 && borderTopRightRadius > 0.0
                                && borderBottomLeftRadius <= 0.0 && borderBottomRightRadius <= 0.0) {
                            viewPager.outlineDelegate.setCornerMode(KrnMultiTabScrollViewPager.CornerMode.TOP_RIGHT);
                        } else if (borderTopLeftRadius <= 0.0 && borderTopRightRadius <= 0.0
                                && borderBottomLeftRadius > 0.0 && borderBottomRightRadius <= 0.0) {
                            viewPager.outlineDelegate.setCornerMode(KrnMultiTabScrollViewPager.CornerMode.BOTTOM_LEFT);
                        } else if (borderTopLeftRadius <= 0.0 && borderTopRightRadius <= 0.0
                                && borderBottomLeftRadius <= 0.0 && borderBottomRightRadius > 0.0) {
                            viewPager.outlineDelegate.setCornerMode(KrnMultiTabScrollViewPager.CornerMode.BOTTOM_RIGHT);
                        } else if (borderTopLeftRadius > 0.0 && borderTopRightRadius > 0.0
                                && borderBottomLeftRadius <= 0.0 && borderBottomRightRadius <= 0.0) {
                            viewPager.outlineDelegate.setCornerMode(KrnMultiTabScrollViewPager.CornerMode.TOP);
                        } else if (borderTopLeftRadius > 0.0 && borderTopRightRadius <= 0.0
                                && borderBottomLeftRadius > 0.0 && borderBottomRightRadius <= 0.0) {
                            viewPager.outlineDelegate.setCornerMode(KrnMultiTabScrollViewPager.CornerMode.LEFT);
                        } else if (borderTopLeftRadius <= 0.0 && borderTopRightRadius > 0.0
                                && borderBottomLeftRadius <= 0.0 && borderBottomRightRadius > 0.0) {
                            viewPager.outlineDelegate.setCornerMode(KrnMultiTabScrollViewPager.CornerMode.RIGHT);
                        } else if (borderTopLeftRadius <= 0.0 && borderTopRightRadius <= 0.0
                                && borderBottomLeftRadius > 0.0 && borderBottomRightRadius > 0.0) {
                            viewPager.outlineDelegate.setCornerMode(KrnMultiTabScrollViewPager.CornerMode.BOTTOM);
                        } else if (borderTopLeftRadius > 0.0 && borderTopRightRadius > 0.0
                                && borderBottomLeftRadius > 0.0 && borderBottomRightRadius > 0.0) {
                            // All four per-corner radii positive with borderRadius 0 gives the
                            // same ALL mode as a positive borderRadius.
                            viewPager.outlineDelegate.setCornerMode(KrnMultiTabScrollViewPager.CornerMode.ALL);
                        }
                    }
                }
            }
            // HeaderMeasureListener reads this flag to choose between attaching the BG/FG views
            // and clearing the content groups.
            fragment.enableDynamicView = config.enableDynamicView;
            fragment.tabBehavior.setPullRefreshType(config.pullRefreshType);
            // Rebound is switched on only for pullRefreshType 2, and switched off for any other
            // value.
            fragment.tabBehavior.setReboundEnabled(config.pullRefreshType == 2);
            int minHeight = ResUtil.dpToPx((float) config.minHeight);
            // The pixel value is stored even when negative, because HeaderMeasureListener treats
            // any value of 0 or less as "use the measured header height".
            fragment.minHeightPx = minHeight;
            if (minHeight >= 0) {
                fragment.tabBehavior.setMinHeight(minHeight);
            }
            // The sign test uses the dp value, so a negative reboundMaxHeight keeps the behavior's
            // existing rebound limit.
            double reboundMaxHeight = config.reboundMaxHeight;
            if (reboundMaxHeight >= 0.0) {
                fragment.tabBehavior.setReboundMaxHeight(ResUtil.dpToPx((float) reboundMaxHeight));
            }
            if (!PatchProxy.applyVoidOneRefs(tabs, fragment, KrnMultiTabFragment.class, "23")) {
                TabListManager tabListManager = fragment.pagerAdapter;
                if (tabListManager != null && !PatchProxy.applyVoidOneRefs(tabs, tabListManager, TabListManager.class, "4")) {
                    // The new tab list reaches the adapter through a TabListTask passed to
                    // FeatureUtil.post, and only when the adapter exists and the guarding
                    // PatchProxy call returns false.
                    FeatureUtil.post(new TabListTask(tabListManager, tabs));
                }
            }
            int index = config.index;
            // An index outside [0, tabs.size()) is ignored; e.g. index 3 with three tabs selects
            // nothing and keeps the current tab.
            if (index >= 0 && index < tabs.size()) {
                fragment.selectTab(config.index, false);
            }
            fragment.updateTabs(true);
            if (!PatchProxy.applyVoid(fragment, KrnMultiTabFragment.class, "32")) {
                KrnMultiTabFrameLayout frameLayout = fragment.headerContainer;
                if (frameLayout != null) {
                    // The listener is installed last, so header size changes are only handled
                    // after the config above is in place.
                    frameLayout.setOnSizeChangedListener(new SizeChangedListener(fragment));
                }
            }
        }
    }
}
