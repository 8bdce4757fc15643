/*
 * Receives a real-show feed with its key and a force-report flag.
 */
package app.feed.log;

import com.kuaishou.log.realshow.nano.RealShowLogs;

public interface RealShowFeedListener {

  void reportFeed(RealShowLogs.RealShowFeed feed, String feedKey, boolean froceReport);
}
