package com.kwai.library.widget.viewpager.tabstrip;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** One tab of a tab strip: its title and the page fragment shown under it. */
public class TabItem {
    private final String title;
    private final Class<? extends Fragment> fragmentClass;
    private final Bundle args;

    public TabItem(String title, Class<? extends Fragment> fragmentClass, Bundle args) {
        this.title = title;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }

    public String getTitle() {
        return title;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    public Bundle getArgs() {
        return args;
    }
}
