package com.kwai.library.groot.slide.fragment;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

/**
 * Base of the photo-pager fragments that the IM plugin hands out.
 */
public abstract class GrootBaseFragment extends BaseFragment {
}
