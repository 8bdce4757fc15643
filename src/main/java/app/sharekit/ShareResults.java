/*
 * Static factory that reaches ShareResult's package-private constructor for callers outside
 * app.sharekit.
 */
package app.sharekit;

import app.share5.ShareParams;

/** Makes share kit results. */
public final class ShareResults {
    private ShareResults() {
    }

    public static ShareResult ofShare(ShareParams params, String shareId) {
        return new ShareResult(params, shareId);
    }
}
