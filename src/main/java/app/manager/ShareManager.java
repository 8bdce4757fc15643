package app.manager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import env.AppEnvironment;

/** Puts share texts on the clipboard and keeps the last share URL handed over by a channel. */
public final class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    private String mShareUrl;

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /** Copies the text to the clipboard; false when there is no clipboard to take it. */
    public boolean copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppEnvironment.appContext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text));
        return true;
    }

    public void copyToClipboard(String text) {
        copyText(text);
    }

    public void updateShareUrl(String url) {
        mShareUrl = url;
    }

}
