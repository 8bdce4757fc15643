/*
 * Checks three fixed behaviours: the tab visibility helper reports hidden even when every check
 * passes, a new tab presenter starts in INIT, and the LiveKlpManager singleton logs under its
 * fixed tag.
 */
package app.live.gzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.live.klp.LiveKlpManager;
import com.kwai.live.gzone.tab.bean.LiveGzoneTabSource;
import com.kwai.live.gzone.tab.bean.LiveGzoneTabState$State;
import org.junit.Test;

public class GzoneTabTest {
  @Test
  public void tabNeverVisibleAndPresenterStartsInInit() {
    // The checker lambda approves everything, yet the result is false.
    assertFalse(GzoneTabHelper.checkTabVisible((n, v, s) -> true, "game", true, LiveGzoneTabSource.UNKNOWN));
    GzoneTabPresenter presenter = new GzoneTabPresenter() {
      @Override public void show() {}
      @Override public void hide() {}
      @Override public void onSelected() {}
      @Override public void onUnselected() {}
    };
    assertEquals(LiveGzoneTabState$State.INIT, presenter.state);
    assertEquals("LiveKLPManager", LiveKlpManager.SingletonHolder.INSTANCE.logger.tag);
  }
}
