package com.kwai.component.fansgroup.core.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the fans-group dialogs: a dialog fragment with a chosen window style, shown by tag.
 */
public class BaseFansGroupDialogFragment extends DialogFragment {
    public void setDialogStyle(int style) {
        setStyle(STYLE_NORMAL, style);
    }

    /** Shows the dialog, also after the host has saved its state. */
    public void showDialog(FragmentManager fragmentManager, String tag) {
        fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
