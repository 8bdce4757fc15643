package com.kwai.component.fansgroup;

/**
 * The fans-group dialogs (join, light-up, pay coins). The compiled code names it only as the owner
 * of its log lines (app.welvilio's *LogSupplier).
 */
public final class FansGroupDialogHelper {
    private FansGroupDialogHelper() {
    }

    /** The answer to paying coins for a fans group. */
    public static final class PayCoinCallback {
        private PayCoinCallback() {
        }
    }
}
