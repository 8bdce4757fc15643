package com.velbeno.gifshow.share.widget;

import androidx.fragment.app.Fragment;

import app.share4.ShareElementListener;
import app.share4.ShareFilter;
import sharecallback.ShareDialogListener;

/**
 * The forward grid section of the share panel; the panel's listeners are set on it through
 * ShareFragmentHolder.
 */
public class ForwardGridSectionFragment extends Fragment {
    public ShareElementListener bannerListener;
    public ShareDialogListener dialogListener;
    public ShareFilter shareFilter;
}
