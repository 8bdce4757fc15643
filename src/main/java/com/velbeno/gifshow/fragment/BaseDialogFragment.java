package com.velbeno.gifshow.fragment;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.fragment.listener.DialogDismissListener;

/**
 * A dialog fragment that also tells a listener of its own when it is dismissed.
 */
public class BaseDialogFragment extends DialogFragment {

    public DialogInterface.OnDismissListener dismissListener;

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        new DialogDismissListener(this).onDismiss(dialog);
    }
}
