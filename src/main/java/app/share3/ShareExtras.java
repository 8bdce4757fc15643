package app.share3;

import android.net.Uri;

/**
 * The action URL of a share-panel item, e.g. {@code scheme://moment?url=...&shareUrl=...&actionKey=k}:
 * its path names the channel, its query carries the URLs and the action key.
 */
public class ShareExtras {
    private final Uri mUri;

    public ShareExtras(String actionUrl) {
        this.mUri = Uri.parse(actionUrl == null ? "" : actionUrl);
    }

    /** The whole action URL. */
    public String getActionUrl() {
        return mUri.toString();
    }

    /** The last path segment, or the host of a URL without a path. */
    public String getPath() {
        String segment = mUri.getLastPathSegment();
        return segment != null ? segment : mUri.getHost();
    }

    public String getChannel() {
        return getPath();
    }

    public String getActionKey() {
        return query("actionKey");
    }

    /** The URL that an outside app opens for this channel. */
    public String getUrl() {
        return query("url");
    }

    /** The URL of the shared page, opened in the app's router. */
    public String getShareUrl() {
        return query("shareUrl");
    }

    private String query(String key) {
        return mUri.isHierarchical() ? mUri.getQueryParameter(key) : null;
    }
}
