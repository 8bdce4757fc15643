/*
 * Declares the feed-side bridge contract, extending Readiness, covering share info, intent
 * handling, click and exposure logging for a BaseFeed, feed URL building, feed config and tags.
 */
package app.bridge3;

import android.content.Intent;

import app.factory.Readiness;

import com.kwai.framework.model.feed.BaseFeed;

import java.util.Collection;
import java.util.Map;

import app.metrics.PageMetrics;

import alvetra.AlveTraHost;

/**
 * Feed 桥接接口
 */
public interface FeedBridge extends Readiness {
    AlveTraHost getShareInfo();
    void handleIntent(Intent intent, String externalStorageDirectory);
    void logClick(Map<String, String> params, PageMetrics builder, BaseFeed profileLog);
    /**
     * Takes a base url and a feed and returns a String, with no null rules declared for either
     * argument.
     */
    String buildFeedUrl(String url, BaseFeed feed);
    app.feedconfig.ServiceHolder getFeedConfig();
    void reportExposure(Map<String, String> params, BaseFeed feed);
    void onFeedAction(PageMetrics context, BaseFeed controller);
    Collection<String> getTags();
}
