package com.kwai.middleware.facerecognition.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.KwaiDialogFragment;

/** The face check's loading dialog: a spinner that stays until the check ends. */
public class LoadingFragmentDialog extends KwaiDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        setCancelable(false);
        return dialog;
    }
}
