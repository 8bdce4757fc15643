package app.share;

import app.share3.ShareConfiguration;
import app.share3.ShareExtras;
import app.share3.ShareService;
import model.PageMetrics;

/** Makes the service of a direct share through a channel of the app itself. */
public interface ShareServiceFactory<TConf extends ShareConfiguration> {
    ShareService createKsShareService(PageMetrics.ShareData shareData, TConf conf, String source,
            String avatarRequest, ShareExtras extras);
}
