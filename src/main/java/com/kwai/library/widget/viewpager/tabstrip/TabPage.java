package com.kwai.library.widget.viewpager.tabstrip;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** A tab item with the tab (id and title) it shows in a tab strip. */
public class TabPage extends TabItem {
    private final PagerSlidingTabStrip.Tab tab;

    public TabPage(PagerSlidingTabStrip.Tab tab, Class<? extends Fragment> fragmentClass, Bundle args) {
        super(tab.getTitle() == null ? null : tab.getTitle().toString(), fragmentClass, args);
        this.tab = tab;
    }

    public PagerSlidingTabStrip.Tab getTab() {
        return tab;
    }
}
