/*
 * Callback that receives a click-log feed record together with a boolean flag.
 */
package app.feed.log;

import com.kuaishou.log.realshow.nano.ClickLogs;

public interface ClickFeedListener {
    void onClickFeed(ClickLogs.ClickFeed feed, boolean flag);
}
