package app.share5;

import com.kuaishou.llmerchant.R;

import env.AppEnvironment;

/** Texts of the copy-link share. */
public final class CopyLinkTexts {
    private CopyLinkTexts() {
    }

    /** Shown once the link is on the clipboard, when the share gives no text of its own. */
    public static String defaultSuccessText() {
        return AppEnvironment.appContext.getString(R.string.share_copy_link_success);
    }
}
