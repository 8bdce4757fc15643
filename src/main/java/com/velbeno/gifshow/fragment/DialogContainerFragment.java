/*
 * Hosts contentFragment inside a dialog. onCreateView builds a bare FrameLayout whose id stays
 * stable across state saves, then swaps contentFragment into it through the child fragment
 * manager. onCreateDialog attaches a DialogKeyListener built on this fragment. onStart hands the
 * dialog's window to a DialogWindowStyler built on this fragment, so contentFragment, windowHeight
 * and dimAmount must be set before the fragment is shown.
 */
package com.velbeno.gifshow.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.fragment.listener.DialogKeyListener;
import app.fragment.listener.DialogWindowStyler;
import app.util3.NullSafeUtils;

/**
 * Shows another fragment in a dialog with a transparent window that spans the screen's width.
 * Key events reach the content fragment when it listens for them.
 */
public class DialogContainerFragment extends BaseDialogFragment {

    /**
     * Held only in memory and not written to the saved state, so after re-creation it is null
     * unless set again.
     */
    public Fragment contentFragment;
    /** Negative until set: the height then follows the orientation. */
    public int windowHeight = -1;
    /** Above -1 it replaces the window's dim. */
    public float dimAmount = -1.0F;

    private static final String STATE_CONTAINER_ID = "container_id";
    /**
     * The child fragment manager restores child fragments into a container by its id, so the id
     * must match across re-creation or a restored child finds no container.
     */
    private int containerId = View.NO_ID;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogKeyListener(this));
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        // A saved id is reused, so fragments restored by the child manager land in the same
        // container.
        if (containerId == View.NO_ID && savedInstanceState != null) {
            containerId = savedInstanceState.getInt(STATE_CONTAINER_ID, View.NO_ID);
        }
        if (containerId == View.NO_ID) {
            // Used only when nothing was saved, giving an id that cannot clash with the resource
            // ids.
            containerId = View.generateViewId();
        }
        content.setId(containerId);
        if (contentFragment != null) {
            // commit is asynchronous, so the child is attached after this view has been returned.
            getChildFragmentManager().beginTransaction().replace(content.getId(), contentFragment).commit();
        }
        return content;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTAINER_ID, containerId);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window is null when there is no dialog, and acceptIfNotNull receives that null as
        // well.
        NullSafeUtils.acceptIfNotNull(dialog != null ? dialog.getWindow() : null, new DialogWindowStyler(this));
    }
}
