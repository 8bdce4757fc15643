package downloadlistener;

import app.share3.ShareConfiguration;
import downloadhandlers.DefaultDownloadCallback;

/** The download callback of a download started from a share: it knows the share's configuration. */
public class ConfigDownloadListener extends DefaultDownloadCallback {
    public ShareConfiguration configuration;
}
