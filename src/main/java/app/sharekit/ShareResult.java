package app.sharekit;

import app.share5.ShareParams;

/** What the share kit sends for one share: the share params under the share's id. */
public final class ShareResult {
    public final ShareParams params;
    public final String shareId;

    ShareResult(ShareParams params, String shareId) {
        this.params = params;
        this.shareId = shareId;
    }
}
