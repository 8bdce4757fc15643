/*
 * Click listener that ignores the feed and the flag. It only requires ClickLogManager.instance to
 * be non-null and throws NullPointerException otherwise.
 */
package app.feed.log;

import com.kuaishou.log.realshow.nano.ClickLogs;
import com.kwai.robust.PatchProxy;

import java.util.Objects;

public class NoOpClickReporter implements ClickFeedListener {

  @Override
  public void onClickFeed(ClickLogs.ClickFeed feed, boolean lockToBrief) {
    if (PatchProxy.applyVoidObjectBoolean(NoOpClickReporter.class, "1", this, feed, lockToBrief)) {
      return;
    }
    Objects.requireNonNull(ClickLogManager.instance);
  }
}
