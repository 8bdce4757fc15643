package com.kwai.framework.initmodule;

import android.content.DialogInterface;

/**
 * The "Ok" button of the unhandled-error dialog: closes the dialog.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {
    public static final OkClickListener INSTANCE = new OkClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
