/*
 * Holds the TabItems and makes each page's fragment in getItem from a copy of its args plus any
 * restored state. instantiateItem and destroyItem keep the fragments map in step with the pages
 * the ViewPager holds, which getFragment and getItemPosition read. setTabs empties the map and may
 * bump a generation counter that goes into item ids, so after notifyTabsChanged the old fragments
 * are neither found by position nor reused.
 */
package com.kwai.library.widget.viewpager.tabstrip;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ui.search.FragmentProvider;

/**
 * Pages of a tab strip: one fragment per TabItem, made when its page is first shown and kept by
 * position. A state given through restorePageState is added to that page's arguments.
 */
public class TabPagerAdapter extends FragmentPagerAdapter implements FragmentProvider.FragmentSource {
    private final Context context;
    private final List<TabItem> tabs = new ArrayList<>();
    /**
     * Fragments by position, present only between instantiateItem and destroyItem.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private final SparseArray<Bundle> restoredStates = new SparseArray<>();
    /**
     * Upper half of each item id; it grows on each setTabs that replaces a non-empty list.
     */
    private long tabsGeneration;

    public TabPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    public void setTabs(List<TabItem> items) {
        if (!tabs.isEmpty()) {
            tabsGeneration++;
        }
        fragments.clear();
        tabs.clear();
        tabs.addAll(items);
    }

    public void notifyTabsChanged() {
        notifyDataSetChanged();
    }

    public int getTabCount() {
        return tabs.size();
    }

    public String getTabTitle(int position) {
        return position >= 0 && position < tabs.size() ? tabs.get(position).getTitle() : null;
    }

    /** Position of the tab with this title, or -1. */
    public int indexOfTitle(String title) {
        for (int i = 0; i < tabs.size(); i++) {
            if (TextUtils.equals(tabs.get(i).getTitle(), title)) {
                return i;
            }
        }
        return -1;
    }

    /** The page fragment at position, or null while it has not been made. */
    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    public void restorePageState(int position, Bundle state) {
        restoredStates.put(position, state);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags each fragment with its item id, so a new generation gives new
        // tags; generation 1 and position 2 give (1 << 32) | 2 = 4294967298.
        return (tabsGeneration << 32) | position;
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment no longer in the map, as after setTabs, reports POSITION_NONE so the
        // ViewPager drops its page.
        return fragments.indexOfValue((Fragment) object) >= 0 ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTabTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        TabItem tab = tabs.get(position);
        // Copy the args so the TabItem's own Bundle is left unchanged.
        Bundle args = tab.getArgs() == null ? new Bundle() : new Bundle(tab.getArgs());
        Bundle restored = restoredStates.get(position);
        // Restored keys override tab args that share the same key.
        if (restored != null) {
            args.putAll(restored);
        }
        return Fragment.instantiate(context, tab.getFragmentClass().getName(), args);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }
}
