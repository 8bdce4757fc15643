package com.kwai.library.groot.slide.fragment;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

/**
 * Base of the photo-pager fragments that the IM plugin hands out.
 */
public abstract class GrootBaseFragment extends BaseFragment {
    /** Whether the pager shows this page from the profile feed. */
    public boolean profileFeedOn;

    /** The page's extra monitor parameters; the fragment's arguments hold them under "pageParams". */
    public String getPageParams() {
        return getArguments() == null ? null : getArguments().getString("pageParams");
    }
}
