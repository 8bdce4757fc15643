/*
 * Hosts a tab strip above a ViewPager whose pages are child fragments, with the tab list supplied
 * by a subclass through createTabItems. onViewCreated finds the two views, builds the
 * TabPagerAdapter, fills in the tabs, picks the starting page and gives the tab strip
 * internalPageListener. That listener calls notifyPageSelected first and then any listener set
 * through setPageChangeListener. notifyPageSelected uses selectedIndex to tell the old page it
 * lost selection and the new page it gained it. The current position is saved under
 * last_selected_item_pos and reapplied in onViewStateRestored, and AlbumPage actions go to the
 * current child page.
 */
package com.kwai.moved.ks_page.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;
import com.kwai.library.widget.viewpager.tabstrip.TabItem;
import com.kwai.library.widget.viewpager.tabstrip.TabPagerAdapter;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.base.fragment.AlbumBaseFragment;

import androidx.annotation.NonNull;

import albumpage.AlbumPage;
import albumpage.AlbumPageDefaults;
import albumpage.PageSelectionListener;

import java.util.ArrayList;
import java.util.List;

public abstract class KsAlbumTabHostFragment extends AlbumBaseFragment implements AlbumPage {

    /**
     * The view built by the superclass in onCreateView; null until then.
     */
    public View rootView;

    public PagerSlidingTabStrip tabStrip;

    public ViewPager viewPager;

    public TabPagerAdapter pagerAdapter;

    /**
     * Position last handled by notifyPageSelected, used to find the page that must be told it lost
     * selection; it starts at 0 and onViewCreated seeds it from findPositionByTitle.
     */
    public int selectedIndex;

    /**
     * Optional outside listener; internalPageListener forwards every page event to it after its
     * own handling and skips it while it is null.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Fallback position read by getCurrentTitle; the constructor sets it to -1, which means no
     * position is pending.
     */
    public int pendingPosition;

    /**
     * Title checked first by getCurrentTitle; null or empty means no title is pending.
     */
    public String pendingTitle;

    /**
     * Created once in the constructor and attached to the tab strip at the end of onViewCreated.
     */
    public ViewPager.OnPageChangeListener internalPageListener;

    public KsAlbumTabHostFragment() {
        // PatchProxy may take over this call, and when applyVoid reports that it did, the rest of
        // the setup is skipped; the methods below guard themselves the same way.
        if (PatchProxy.applyVoid(this, KsAlbumTabHostFragment.class, "1")) {
            return;
        }
        pendingPosition = -1;
        pendingTitle = null;
        internalPageListener = new ViewPager.OnPageChangeListener() {
            public boolean scrolled;
            public boolean selected;

            @Override
            public void onPageScrollStateChanged(int state) {
                if (PatchProxy.applyVoidInt(getClass(), "3", this, state)) {
                    return;
                }
                ViewPager.OnPageChangeListener listener = KsAlbumTabHostFragment.this.pageChangeListener;
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.applyVoidInt(getClass(), "2", this, position)) {
                    return;
                }
                // Child pages are notified through notifyPageSelected before the outside listener
                // hears of the new position.
                this.selected = true;
                KsAlbumTabHostFragment.this.notifyPageSelected(position);
                ViewPager.OnPageChangeListener listener = KsAlbumTabHostFragment.this.pageChangeListener;
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.isSupport(getClass()) && PatchProxy.applyVoidThreeRefs(position, positionOffset, positionOffsetPixels, this, getClass(), "1")) {
                    return;
                }
                ViewPager.OnPageChangeListener listener = KsAlbumTabHostFragment.this.pageChangeListener;
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
                this.scrolled = true;
            }
        };
    }

    /**
     * Forwards the action only when the current child is itself an AlbumPage; a null child or any
     * other fragment is ignored.
     */
    @Override
    public void onPageAction() {
        if (PatchProxy.applyVoid(this, KsAlbumTabHostFragment.class, "7")) {
            return;
        }
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof AlbumPage){
            ((AlbumPage)currentFragment).onPageAction();
        }
    }

    @Override
    public boolean hasChildPages() {
        return true;
    }

    @Override
    public boolean isPageVisible() {
        return AlbumPageDefaults.isPageVisible(this);
    }

    @Override
    public boolean isPageSelected() {
        return AlbumPageDefaults.isPageSelected(this);
    }

    @Override
    public boolean isSinglePage() {
        return false;
    }

    @Override
    public boolean isPageActive() {
        return AlbumPageDefaults.isPageActive(this);
    }

    /**
     * Looks up the adapter page at getCurrentPosition; the result is null while there is no
     * adapter.
     */
    public Fragment getCurrentFragment() {
        Object apply = PatchProxy.apply(this, KsAlbumTabHostFragment.class, "25");
        if (apply != PatchProxyResult.class) {
            return (Fragment) apply;
        }
        return getFragmentAt(getCurrentPosition());
    }

    /**
     * Called from onViewCreated before the tabs are requested; onViewCreated calls setTabs on
     * pagerAdapter when tabs exist, so an override must leave it non-null.
     */
    public void createPagerAdapter() {
        if (PatchProxy.applyVoid(this, KsAlbumTabHostFragment.class, "6")) {
            return;
        }
        pagerAdapter = new TabPagerAdapter(getActivity(), getChildFragmentManager());
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public View getRootView() {
        return rootView;
    }

    public PagerSlidingTabStrip getTabStrip() {
        return tabStrip;
    }

    /**
     * Returning null or an empty list leaves the adapter without tabs and the pager on its default
     * item.
     */
    public abstract List<TabItem> createTabItems();

    /**
     * Prefers the pager's live item; before onViewCreated sets viewPager, it falls back to the
     * position resolved from the pending title or position.
     */
    public int getCurrentPosition() {
        Object applyOneRefs = PatchProxy.apply(this, KsAlbumTabHostFragment.class, "23");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Number) applyOneRefs).intValue();
        }
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        } else {
            return findPositionByTitle();
        }
    }

    /**
     * Tries a non-empty pendingTitle first, then the adapter's tab title at pendingPosition when
     * that is 0 or more, and otherwise returns the empty string. With pendingPosition 2 the result
     * is the adapter's title for tab 2, or null when there is no adapter.
     */
    public String getCurrentTitle() {
        Object apply = PatchProxy.apply(this, KsAlbumTabHostFragment.class, "13");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        if (!TextUtils.isEmpty(this.pendingTitle)) {
            return this.pendingTitle;
        }
        int position = this.pendingPosition;
        if (position >= 0) {
            Object applyInt = PatchProxy.applyInt(KsAlbumTabHostFragment.class, "10", this, position);
            if (applyInt != PatchProxyResult.class) {
                return (String) applyInt;
            }
            TabPagerAdapter adapter = this.pagerAdapter;
            return adapter == null ? null : adapter.getTabTitle(position);
        }
        return "";
    }

    /**
     * Returns 0 when there is no adapter, when the title is null, or when indexOfTitle gives a
     * negative index. With the defaults (pendingTitle null, pendingPosition -1) the title looked
     * up is the empty string.
     */
    public final int findPositionByTitle() {
        Object apply = PatchProxy.apply(this, KsAlbumTabHostFragment.class, "9");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        if (getCurrentTitle() != null && this.pagerAdapter != null) {
            String title = getCurrentTitle();
            Object applyOneRefs = PatchProxy.applyOneRefs(title, this, KsAlbumTabHostFragment.class, "12");
            int position;
            if (applyOneRefs != PatchProxyResult.class) {
                position = ((Number) applyOneRefs).intValue();
            } else {
                position = this.pagerAdapter.indexOfTitle(title);
            }
            if (position >= 0) {
                return position;
            }
        }
        return 0;
    }

    /**
     * Lists the current page first, then alternates next and previous pages out to the offscreen
     * page limit, dropping positions below 0 or at or beyond the tab count. With current item 2,
     * limit 1 and 5 tabs, the order is 2, 3, 1. The list is empty when the pager or adapter is
     * missing.
     */
    public List<Fragment> getAdjacentFragments() {
        Object apply = PatchProxy.apply(this, KsAlbumTabHostFragment.class, "26");
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        ArrayList arrayList = new ArrayList();
        if (this.viewPager == null || this.pagerAdapter == null) {
            return arrayList;
        }
        int currentItem = this.viewPager.getCurrentItem();
        arrayList.add(getFragmentAt(currentItem));
        for (int offset = 1; offset <= this.viewPager.getOffscreenPageLimit(); offset++) {
            int nextPosition = currentItem + offset;
            if (nextPosition < this.pagerAdapter.getTabCount()) {
                arrayList.add(getFragmentAt(nextPosition));
            }
            int previousPosition = currentItem - offset;
            if (previousPosition >= 0) {
                arrayList.add(getFragmentAt(previousPosition));
            }
        }
        return arrayList;
    }

    /**
     * Null when there is no adapter; otherwise whatever the adapter holds at that index.
     */
    public Fragment getFragmentAt(int index) {
        Object applyInt = PatchProxy.applyInt(KsAlbumTabHostFragment.class, "24", this, index);
        return applyInt != PatchProxyResult.class ? (Fragment) applyInt : pagerAdapter == null ? null : pagerAdapter.getFragment(index);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, KsAlbumTabHostFragment.class, "3")) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.applyVoidOneRefs(outState, this, KsAlbumTabHostFragment.class, "30")) {
            return;
        }
        // The same key is read back in onViewStateRestored and from the arguments in
        // onViewCreated.
        outState.putInt("last_selected_item_pos", getCurrentPosition());
        super.onSaveInstanceState(outState);
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, KsAlbumTabHostFragment.class, "31")) {
            return;
        }
        if (savedInstanceState != null) {
            int position = savedInstanceState.getInt("last_selected_item_pos", -1);
            // A result of -1 means the key was absent, so nothing is restored. The restore is also
            // skipped when PatchProxy takes over either of the two checks.
            if (position != -1 && !PatchProxy.applyVoidIntObject(KsAlbumTabHostFragment.class, "16", this, position, savedInstanceState) && (!PatchProxy.isSupport(KsAlbumTabHostFragment.class) || !PatchProxy.applyVoidThreeRefs(position, savedInstanceState, Boolean.FALSE, this, KsAlbumTabHostFragment.class, "17"))) {
                // Relies on pagerAdapter and viewPager having been set in onViewCreated, which the
                // fragment lifecycle runs before onViewStateRestored; the pager then moves without
                // animation.
                this.pagerAdapter.restorePageState(position, savedInstanceState);
                this.viewPager.setCurrentItem(position, false);
            }
        }
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Does nothing without an adapter. The old page gets onPageUnselected only when the position
     * really changed and that page is visible. The new page gets onPageSelected whenever it is
     * visible, even when the position repeats. For example, going from 1 to 3, page 1 is
     * unselected, page 3 is selected and selectedIndex becomes 3.
     */
    public void notifyPageSelected(int position) {
        if (PatchProxy.applyVoidInt(KsAlbumTabHostFragment.class, "2", this, position)) {
            return;
        }
        TabPagerAdapter adapter = this.pagerAdapter;
        if (adapter == null) {
            return;
        }
        Fragment previousFragment = adapter.getFragment(this.selectedIndex);
        if (position != this.selectedIndex && (previousFragment instanceof PageSelectionListener) && previousFragment.isVisible()) {
            ((PageSelectionListener) previousFragment).onPageUnselected();
        }
        Fragment selectedFragment = this.pagerAdapter.getFragment(position);
        if ((selectedFragment instanceof PageSelectionListener) && selectedFragment.isVisible()) {
            ((PageSelectionListener) selectedFragment).onPageSelected();
        }
        if (this.selectedIndex != position) {
            this.selectedIndex = position;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, KsAlbumTabHostFragment.class, "5")) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The layout from onCreateView must contain views with the ids tabs and view_pager, or the
        // calls made on them below fail.
        this.tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        this.viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // The adapter is created before the tabs are requested, and it is set on the pager before
        // its tabs are filled in.
        createPagerAdapter();
        List<TabItem> tabs = createTabItems();
        this.viewPager.setAdapter(this.pagerAdapter);
        if (tabs != null && !tabs.isEmpty()) {
            this.pagerAdapter.setTabs(tabs);
            this.pagerAdapter.notifyTabsChanged();
            // Seeded before the pager moves, so the first notifyPageSelected knows which page it
            // leaves.
            this.selectedIndex = findPositionByTitle();
            // A position passed in the arguments under last_selected_item_pos wins over the title
            // lookup; either way the pager moves without animation.
            if (getArguments() != null && getArguments().containsKey("last_selected_item_pos")) {
                this.viewPager.setCurrentItem(getArguments().getInt("last_selected_item_pos"), false);
            } else {
                this.viewPager.setCurrentItem(this.selectedIndex, false);
            }
        }
        // The strip is bound only after the pager has its adapter and starting item, and the
        // internal listener is attached last so it receives the page changes that follow.
        this.tabStrip.setViewPager(this.viewPager);
        this.tabStrip.setOnPageChangeListener(this.internalPageListener);
    }

    @Override
    @NonNull
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(layoutInflater, viewGroup, bundle, this, KsAlbumTabHostFragment.class, "4");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (View) applyThreeRefs;
        }
        // Kept so that getRootView can return it later.
        this.rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        return this.rootView;
    }
}
