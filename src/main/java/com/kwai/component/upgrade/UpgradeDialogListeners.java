package com.kwai.component.upgrade;

import dialog.ButtonClickListener;

/** Shared dialog button listeners: the negative button only closes the dialog. */
public final class UpgradeDialogListeners {
    public static final ButtonClickListener NEGATIVE = (dialog, view) -> dialog.dismiss();

    private UpgradeDialogListeners() {
    }
}
