/*
 * Hosts a React Native header fragment above a collapsing app bar and a ViewPager of tab pages,
 * and keeps the two in step. The header sends a TabConfig through setConfig, which turns each
 * scheme URL into a KrnMultiTabSubFragment page and posts a ConfigApplyTask to apply it. App-bar
 * offsets go to registered ItemClickListeners, and to the ScrollDispatcher for every page id in
 * containerScrollKeys. Pager scrolls either move the header's native slider or go to the
 * dispatcher for every page id in pageScrollKeys. Selection changes are reported and sent back to
 * the header as an event. Instances must come from newInstance, which supplies the launch-model
 * argument read in onCreate and the rnFragment attached in onContentViewCreated.
 */
package com.kwai.kds.krn.api.page.tabs;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.KrnMultiTabBehavior;
import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.llmerchant.R;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kwai.library.widget.emptyview.KwaiEmptyStateView;
import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;
import com.kwai.library.widget.viewpager.tabstrip.TabPage;
import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

import krn.container.KrnContainerUtils;

import dispatch.ScrollDispatcher;

import launch.LaunchModelParser;

import multitab.AppBarOffsetCallback;
import multitab.BackClickListener;
import multitab.ErrorRetryListener;
import multitab.HeaderOffsetListener;
import multitab.HeaderScrollListener;
import multitab.LoadListener;
import multitab.TabDataItem;
import multitab.TabListManager;
import multitab.TabPageSpec;
import multitab.VisibilityListener;

import app.ui.pager.ScrollControlViewPager;

import report.TabSwitchReporter;

import service.ServiceLocator;

import support.LogHolder;
import support.ViewHelperHolder;

import util.CollectionUtils;

import feature.FeatureUtil;

import app.viewtag.NativeViewRegistry;

import nestedscroll.NestedScrollTarget;

public class KrnMultiTabFragment extends LazyInitSupportedFragment implements TabHostCallback, TabHostCallback.SessionProvider {
    public static final int DEFAULT_INDEX = 0;

    public KrnMultiTabScrollViewPager viewPager; // body
    public KrnMultiTabBehavior tabBehavior; // 上下吸顶
    public int currentPosition;

    public LaunchModel launchModel;
    public TabListManager pagerAdapter;
    /**
     * Tab index asked for through selectTab; -1 means none, and then getCurrentTabName falls back
     * to the title override or "".
     */
    public int pendingIndex = -1;
    public View rootView;

    public AppBarLayout appBarLayout;
    public ViewGroup bgContent;
    public ViewGroup fgContent;

    public View headerView;
    public KrnMultiTabFrameLayout headerContainer;
    public View loadingView;
    public View errorLayout;

    public KwaiEmptyStateView errorView;
    public CopyOnWriteArraySet<ItemClickListener> scrollListeners;
    public KwaiRnFragment rnFragment;

    /**
     * Index from the last TabConfig; a non-zero value makes the pager listener skip one position-0
     * scroll callback before resetting it to DEFAULT_INDEX.
     */
    public int initialIndex = DEFAULT_INDEX;
    public boolean useNativeDriver = false;
    /**
     * Set by setConfig and cleared by the pager listener once it has searched the header for its
     * native views again, so a new tab list is not animated with stale item views.
     */
    public boolean dataChanged = false;
    public boolean headerLoaded = false;
    public String titleOverride = null;
    public int headerHeight = 0;
    public int stickyHeight = 0;
    public int contentOffset = 0;
    public boolean errorShown = false;
    public boolean headerScrollable = true;

    /**
     * Page id to key, filled by onTabUnselected and pruned by loadUrl; every key present gets a
     * container-scroll dispatch on each app-bar offset change.
     */
    public SparseArray<String> containerScrollKeys = new SparseArray<>();
    /**
     * Page id to key, filled by onTabSelected(int, int, String) and pruned by setTitle; every key
     * present gets a page-scroll dispatch while the pager scrolls without the native driver.
     */
    public SparseArray<String> pageScrollKeys = new SparseArray<>();
    public int containerId;
    public TabPageChangeListener pageChangeListener = new TabPageChangeListener();
    /**
     * Registered on the app bar in onContentViewCreated and removed in onDestroyView, so view
     * recreation does not stack duplicate callbacks.
     */
    public AppBarLayout.OnOffsetChangedListener appBarOffsetListener = new AppBarOffsetCallback(this);
    public String sessionId;
    /** Set from the config's minHeight (px): the height the header may collapse to; 0 or less sets none. */
    public int minHeightPx;
    /** From the config: the header's "BG"/"FG" views take the background and foreground containers. */
    public boolean enableDynamicView;
    /** Told (posted) after each header measure; none by default. */
    public Runnable layoutListener;

    @Override
    public String getSessionId() {
        return sessionId;
    }

    public KwaiRnFragment getRnFragment() {
        return rnFragment;
    }

    /**
     * Each instance gets its own random session id, returned by getSessionId.
     */
    public KrnMultiTabFragment() {
        sessionId = UUID.randomUUID().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments Bundle written by newInstance; the launch model drives background
        // colors in onContentViewCreated.
        launchModel = getArguments().getParcelable("rn_launch_model");
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept and returned again if the content view is recreated, so views
        // and state set on it survive.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.krn_multi_tab_fragment, container, false);
        }
        return rootView;
    }

    @Override
    public void onContentViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onContentViewCreated(view, savedInstanceState);
        // background color
        KrnContainerUtils.INSTANCE.applyBackgroundColor(rootView, launchModel);

        // Views are looked up again on each content-view creation; the listeners added below are
        // paired with removals in onDestroyView.
        viewPager = rootView.findViewById(R.id.rn_view_pager);
        KrnContainerUtils.INSTANCE.applyBackgroundColor(viewPager, launchModel);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.rn_app_bar_layout);
        fgContent = (ViewGroup) rootView.findViewById(R.id.rn_fg_content);
        bgContent = (ViewGroup) rootView.findViewById(R.id.rn_bg_content);
        headerView = rootView.findViewById(R.id.header);

        headerContainer = rootView.findViewById(R.id.rn_header_container);
        loadingView = rootView.findViewById(R.id.krn_multi_tab_loading_view);
        errorLayout = rootView.findViewById(R.id.krn_multi_tab_error_ll);
        errorView = rootView.findViewById(R.id.krn_multi_tab_error_view);
        rootView.findViewById(R.id.krn_multi_tab_error_back).setOnClickListener(new BackClickListener(this));
        errorView.setRetryListener(new ErrorRetryListener(this));

        // Keeps one page on each side of the current one alive, so neighbouring tabs keep their
        // state while swiping.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setScrollable(true);
        viewPager.addOnPageChangeListener(pageChangeListener);
        pagerAdapter = new TabListManager(getActivity(), getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        appBarLayout.addOnOffsetChangedListener(appBarOffsetListener);
        // The behavior exists only if the layout attaches a KrnMultiTabBehavior; without it there
        // are no scroll-stop or offset callbacks and no drag control.
        tabBehavior = getTabBehavior(appBarLayout);

        if (tabBehavior != null) {
            tabBehavior.setOnScrollStopListener(new HeaderScrollListener(this));
            tabBehavior.setOnOffsetListener(new HeaderOffsetListener(this));
            // Dragging the header is allowed only while headerScrollable is true, which
            // setScrollOffset switches.
            tabBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return headerScrollable;
                }
            });
        }


        // Non-null only when the fragment was made through newInstance; the header fragment gets
        // visibility and error listeners and then replaces whatever sits in the header container.
        if (rnFragment != null) {
            rnFragment.stateListener = new VisibilityListener(this);
            rnFragment.setErrorListener(new LoadListener(this));
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(
                    R.id.rn_header_container,
                    rnFragment
            );
            transaction.commit();

        }
    }

    @Override
    public boolean isLazyInitEnabled() {
        return true;
    }

    /**
     * Does nothing until the header fragment has a view; otherwise it measures that view and
     * passes the visibility flag on to the measure callback.
     */
    public final void dispatchRnVisibility(boolean isVisible) {
        if (rnFragment != null && rnFragment.getView() != null) {
            ViewHelperHolder.HELPER
                    .applyHeaderMeasure(rnFragment.getView(), new HeaderMeasureListener(this, isVisible));
        }
    }

    public static KrnMultiTabFragment newInstance(LaunchModel launchModel) {
        KrnMultiTabFragment fragment = new KrnMultiTabFragment();
        Bundle args = new Bundle();
        args.putParcelable("rn_launch_model", launchModel);
        fragment.setArguments(args);
        // The header fragment's launch data is built by TabLaunchHelper from this fragment and the
        // same launch model, so the header can reach back to this host.
        fragment.rnFragment = KwaiRnFragment.newInstance(TabLaunchHelper.create(fragment, launchModel));
        return fragment;
    }

    public int getCurrentTabPosition() {
        // The pager's current item wins; before the view exists the position is recovered from the
        // tab name.
        return viewPager != null ? viewPager.getCurrentItem() : this.findCurrentPositionByName();
    }

    /**
     * Matches the current tab name against tab ids; a null or empty name, a missing adapter or no
     * match all give 0. With ids from setConfig, a pending index of 2 yields name "2" and position
     * 2.
     */
    private int findCurrentPositionByName() {
        String name = this.getCurrentTabName();
        if (name == null || this.pagerAdapter == null) {
            return 0;
        }
        int index = -1;
        if (!TextUtils.isEmpty(name)) {
            for (int i = 0; i < pagerAdapter.tabPages.size(); i++) {
                TabPage page = pagerAdapter.tabPages.get(i);
                if (page != null && page.getTab() != null && name.equals(page.getTab().getId())) {
                    index = i;
                    break;
                }
            }
        }
        return index < 0 ? 0 : index;
    }

    public String getCurrentTabName() {
        // A non-empty title override beats the pending index; a pending tab with a null id yields
        // "".
        if (!TextUtils.isEmpty(this.titleOverride)) {
            return this.titleOverride;
        } else if (this.pendingIndex >= 0 && this.pagerAdapter != null) {
            PagerSlidingTabStrip.Tab tab = this.pagerAdapter.getTab(this.pendingIndex);
            return tab != null && tab.getId() != null ? tab.getId() : "";
        } else {
            return "";
        }
    }

    /**
     * Depth-first walk that scrolls each NestedScrollTarget back to the top and does not descend
     * into it; other ViewGroups are searched through all children.
     */
    public static void resetScrollPosition(View view) {
        if (view instanceof NestedScrollTarget) {
            view.scrollTo(0, 0);
        } else if (view instanceof ViewGroup) {
            ViewGroup coordinator = (ViewGroup)view;

            for(int i = 0; i < coordinator.getChildCount(); ++i) {
                resetScrollPosition(coordinator.getChildAt(i));
            }

        }
    }

    /**
     * Null groups and groups with no children are skipped, so any mix of containers can be passed.
     */
    public final void clearGroups(ViewGroup... groups) {
        if (groups.length > 0) {
            for(ViewGroup group : groups) {
                if (group != null && group.getChildCount() > 0) {
                    group.removeAllViews();
                }
            }
        }

    }

    public final void onAppBarOffsetChanged(AppBarLayout layout, int verticalOffset) {
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses; negating
        // gives collapsed pixels, so -120 becomes 120.
        final int offset = -verticalOffset;

        if (!CollectionUtils.isEmpty(scrollListeners)) {
            for (ItemClickListener scrollListener : scrollListeners) {
                scrollListener.onItemClick(layout, offset);
            }
        }

        // All dispatches share one try block: an exception is logged and stops the remaining page
        // ids for this offset.
        try {
            if(containerScrollKeys.size() > 0) {
                for(int i = 0; i < containerScrollKeys.size(); i++) {
                    int pageIdentifier = containerScrollKeys.keyAt(i);
                    // The dispatcher is looked up from ServiceLocator once per page id, and each
                    // call carries the last containerId recorded by the tab callbacks.
                    ScrollDispatcher scrollDispatcher = (ScrollDispatcher) ServiceLocator.get(-1933552077);
                    scrollDispatcher.dispatchContainerScroll(containerId, pageIdentifier, offset);
                }
            }
        } catch (Exception e) {
            LogHolder.LOGGER.error("KrnMultiTabFragment", "dispatch container scroll event error", e);

        }
    }

    @Override
    public void setTitle(String title) {
        // Drops every pageScrollKeys entry whose key equals the given string.
        removeKeyByValue(pageScrollKeys, title);
    }

    public final void removeKeyByValue(SparseArray<String> array, String value) {
        // Keys are collected first and deleted afterwards, because deleting while walking by index
        // would shift entries and skip some. TextUtils.equals lets a null value remove null
        // entries.
        List<Integer> temps = new ArrayList<>();
        for(int i = 0; i < array.size(); i++) {
            int key = array.keyAt(i);
            String item = array.valueAt(i);
            boolean eq = TextUtils.equals(item, value);
            if(eq) {
                temps.add(key);
            }
        }
        for(Integer one : temps) {
            array.delete(one);
        }
    }

    @Override
    public void addItemClickListener(ItemClickListener listener) {
        // Created on first add; the copy-on-write set lets listeners be added or removed while
        // onAppBarOffsetChanged iterates, and ignores duplicates.
        if(scrollListeners == null){
            scrollListeners = new CopyOnWriteArraySet<>();
        }
        scrollListeners.add(listener);
    }

    @Override
    public void removeItemClickListener(ItemClickListener listener) {
        if(scrollListeners != null) {
            scrollListeners.remove(listener);
        }
    }

    @Override
    public void loadUrl(String oldUrl) {
        // Drops every containerScrollKeys entry whose key equals the given string.
        removeKeyByValue(containerScrollKeys, oldUrl);
    }

    @Override
    public void onTabUnselected(int containerId, int pageId, String key) {
        // Each tab callback overwrites the shared containerId, so all later dispatches use the id
        // from the most recent callback.
        KrnMultiTabFragment.this.containerId = containerId;
        containerScrollKeys.put(pageId, key);
    }

    @Override
    public void onTabSelected(int containerId, int pageId, String key) {
        KrnMultiTabFragment.this.containerId = containerId;
        pageScrollKeys.put(pageId, key);
    }

    @Override
    public void setConfig(TabConfig data) {
        if (data == null) {
            LogHolder.LOGGER.info("KrnMultiTabFragment", "TabConfig data == null");
            return;
        }
        // A config that arrives before the view exists is dropped, not queued.
        if (rootView == null) {
            return;
        }
        // Forces the native-driver path to search the header for its item views again on the next
        // pager scroll.
        dataChanged = true;
        initialIndex = data.index;
        useNativeDriver = data.useTabBarNativeDriver;
        List<TabConfig.TabItem> dataList = data.dataList;

        // convert the transferred tab data into tab items carrying launch arguments
        List<TabDataItem> items = new ArrayList<>();
        if (!CollectionUtils.isEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                TabConfig.TabItem tabItem = dataList.get(i);
                if (tabItem != null) {
                    TabDataItem item = new TabDataItem();
                    // Ids and tags come from the position in the incoming list, and null items are
                    // skipped without renumbering: [A, null, C] gives ids "0" and "2".
                    item.id = "" + i;
                    item.tag = "" + i;
                    item.title = tabItem.title;
                    Bundle args = new Bundle();
                    // Each tab page gets its own launch model parsed from its scheme URL, with the
                    // back-button handler turned off.
                    LaunchModel model = LaunchModelParser.parse(Uri.parse(tabItem.schemeUrl));
                    model.getLaunchOptions().putBoolean("enableBackBtnHandler", false);
                    args.putParcelable("rn_launch_model", model);
                    item.arguments = args;
                    items.add(item);
                }
            }
        }

        List<TabPageSpec> pages = new ArrayList<>();
        if (items.size() > 0) {
            for (TabDataItem item : items) {
                if (item == null) {
                    continue;
                }
                pages.add(new TabPageSpec(new PagerSlidingTabStrip.Tab(item.id, item.title), KrnMultiTabSubFragment.class,
                        item.arguments, item.tag));
            }
        }
        // The pages are applied in a task posted to the root view, so they reach the pager on a
        // later main-thread pass, not during this call.
        rootView.post(new ConfigApplyTask(this, data, pages));
    }


    /**
     * Caches the header's native scroll view, slider and item views, and on scroll either slides
     * the indicator natively or forwards the position to the dispatcher.
     */
    public class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        public Map<Integer, View> itemViews = new HashMap<>();
        public View headerScrollView;
        public View headerSlider;

        public void reset() {
            itemViews.clear();
            headerScrollView = null;
            headerSlider = null;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            if (useNativeDriver) {
                // Searches the header again when either view is missing or a new config arrived;
                // item views are numbered in the order they appear among the scroll view's first
                // child's children.
                if(headerScrollView == null || headerSlider == null || dataChanged) {
                    headerScrollView = NativeViewRegistry.findViewByNativeId(headerView, "krn_multi_tab_bottom_scrollview_id");
                    headerSlider = NativeViewRegistry.findViewByNativeId(headerView, "krn_multi_tab_bottom_slider_id");

                    itemViews.clear();
                    if (headerScrollView instanceof ViewGroup) {
                        ViewGroup headerScrollViewContainer = (ViewGroup) (((ViewGroup) headerScrollView).getChildAt(0));
                        if (headerScrollViewContainer != null) {
                            int findCount = 0;
                            for (int i = 0; i < headerScrollViewContainer.getChildCount(); i++) {
                                View child = headerScrollViewContainer.getChildAt(i);
                                Object nativeID = child.getTag(R.id.view_tag_native_id);
                                // Only children tagged with a string native id starting with the
                                // item prefix count, so other children do not shift the numbering.
                                if (nativeID instanceof String && ((String) nativeID).startsWith("krn_multi_tab_item_id_")) {
                                    itemViews.put(findCount++, child);
                                }
                            }
                        }
                    }

                    // 只修改一次
                    dataChanged = false;
                }

                if (headerScrollView == null || headerSlider == null) {
                    return;
                }

                View currentItem = itemViews.get(position);
                View nextItem = itemViews.get(position + 1);

                if (currentItem == null || nextItem == null) {
                    return;
                }

                // Integer halves of widths are used. Current item at x=100, width 60, next at
                // x=180, width 80, slider width 20: gap 20, start 100+30-10=120, at offset 0.5 add
                // (30+40+20)*0.5=45, giving 165.
                float itemMargin = nextItem.getX() - (currentItem.getX() + currentItem.getWidth());
                float slideStartPos = currentItem.getX() + currentItem.getWidth() / 2 - headerSlider.getWidth() / 2;
                slideStartPos += (currentItem.getWidth() / 2 + nextItem.getWidth() / 2 + itemMargin) * positionOffset;

                headerSlider.setTranslationX(slideStartPos);
            } else {
                // While a non-zero initial index is pending, the first callback at position 0 is
                // ignored and the index reset, so only that one callback is skipped.
                if (initialIndex != 0 && position == 0) {
                    initialIndex = DEFAULT_INDEX;
                    return;
                }

                // The float position is page plus fraction, e.g. 1 + 0.25 = 1.25 while a quarter
                // of the way from page 1 to page 2; an exception stops the remaining page ids and
                // is logged.
                try {
                    if (pageScrollKeys.size() > 0) {
                        for (int i = 0; i < pageScrollKeys.size(); i++) {
                            int pageIdentifier = pageScrollKeys.keyAt(i);
                            ScrollDispatcher scrollDispatcher = (ScrollDispatcher) ServiceLocator.get(-1933552077);
                            scrollDispatcher.dispatchPageScroll(containerId, pageIdentifier, (float) position + positionOffset);
                        }
                    }
                } catch (Exception e) {
                    LogHolder.LOGGER.error("KrnMultiTabFragment", "dispatch pager scroll event error", e);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Routes pager selections through the same handler that setCurrentTab calls.
            KrnMultiTabFragment.this.onTabSelected(position);
        }
    }

    @Nullable
    private KrnMultiTabBehavior getTabBehavior(@Nullable LinearLayout appBarLayout) {
        ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();

            if (behavior instanceof KrnMultiTabBehavior) {
                return (KrnMultiTabBehavior) behavior;
            }
        }
        return null;
    }

    @Override
    public void setSelectedIndex(int position) {
        LogHolder.LOGGER.info("KrnMultiTabFragment", "updatePagerScrollBehavior", "args:", position);
        ScrollControlViewPager pager = this.viewPager;
        if (pager != null) {
            // The pager can be swiped only when the value is 0; any other value locks paging.
            pager.setScrollable(position == 0);
        }
    }

    @Override
    public void setScrollOffset(int offset) {
        LogHolder.LOGGER.info("KrnMultiTabFragment", "updateContainerScrollBehavior", "args:", offset);
        // Mode 0: header drags, not sticky. Mode 1: no drag, sticky. Mode 2: no drag, not sticky.
        // Mode 3: header drags, sticky. Any other value changes nothing.
        if (offset == 0) {
            headerScrollable = true;
            if (tabBehavior != null) {
                // 启用头部折叠
                tabBehavior.setSticky(false);
            }
        } else if (offset == 1) {
            headerScrollable = false;
            if (tabBehavior != null) {
                // 禁用头部折叠, 触发吸顶
                tabBehavior.setSticky(true);
            }
        } else if(offset == 2) {
            headerScrollable = false;
            if (tabBehavior != null) {
                // 禁用头部折叠+吸顶
                tabBehavior.setSticky(false);
            }
        } else if(offset == 3) {
            headerScrollable = true;
            if (tabBehavior != null) {
                // 启用头部折叠, 默认触发吸顶
                tabBehavior.setSticky(true);
            }
        }
    }

    @Override
    public void refresh() {
        // Retry is delegated to the header fragment; nothing happens without one.
        if (rnFragment != null) {
            rnFragment.retry();
        }
    }

    @Override
    public void onDestroyView() {
        // appbar remove callback
        if(appBarLayout != null && appBarOffsetListener != null) {
            // Listeners added in onContentViewCreated are removed and the pager listener's cached
            // views cleared, so a recreated view starts without stale references.
            appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener);
        }
        if(viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (pageChangeListener != null) {
            pageChangeListener.reset();
        }
        super.onDestroyView();
    }

    /** Stops the nested scroll of the current page's scrolling view. */
    public static void stopScroll(KrnMultiTabScrollViewPager viewPager) {
        viewPager.stopChildNestedScroll();
    }

    /** Shows the tab pages once they are known, in place of the loading and error views. */
    public void updateTabs(boolean loaded) {
        if (rootView == null) {
            return;
        }
        // When not loaded, the loading view shows and the pager stays INVISIBLE, keeping its
        // layout; the error layout is left as it is in that case.
        loadingView.setVisibility(loaded ? View.GONE : View.VISIBLE);
        if (loaded) {
            errorLayout.setVisibility(View.GONE);
        }
        viewPager.setVisibility(loaded ? View.VISIBLE : View.INVISIBLE);
    }

    /** Selects the tab once the tab list posted before it has reached the pager. */
    public void selectTab(final int index, final boolean smoothScroll) {
        // The pending index is set at once, so getCurrentTabName resolves to this tab even before
        // the posted switch runs.
        pendingIndex = index;
        FeatureUtil.post(new Runnable() {
            @Override
            public void run() {
                if (viewPager != null) {
                    setCurrentTab(index, smoothScroll);
                }
            }
        });
    }

    public void setCurrentTab(int newPosition, boolean smoothScroll) {
        // ViewPager does not report a selection when the item is unchanged, so the handler is
        // called directly in that case.
        int preIndex = getCurrentTabPosition();
        viewPager.setCurrentItem(newPosition, smoothScroll);
        if (preIndex == newPosition) {
            onTabSelected(newPosition);
        }
    }

    @Override
    public void setTabEnabled(int index, boolean enabled) {
        // Indices outside the adapter's range are ignored; the flag is passed on as the
        // smooth-scroll choice.
        if (index >= 0 && index < pagerAdapter.getCount()) {
            setCurrentTab(index, enabled);
        }
    }

    public void onTabSelected(int position) {
        if (pagerAdapter == null) {
            return;
        }
        // Repeats of the current position do nothing; currentPosition starts at 0, so selecting
        // tab 0 first sends no report or event.
        if(position != currentPosition) {
            View text = pagerAdapter.getTabView(currentPosition);
            View text2 = pagerAdapter.getTabView(position);
            TabSwitchReporter.report(text, text2);
            currentPosition = position;

            if (rnFragment != null) {
                // The header fragment receives the new position under the key "position" with the
                // page-selected event.
                Map<String, Object> props = new HashMap<>();
                props.put("position", position);

                ViewHelperHolder.HELPER.reportEvent(
                        rnFragment,
                        "krn_multi_tabs_on_page_selected",
                        props);
            }
        }
    }

}
