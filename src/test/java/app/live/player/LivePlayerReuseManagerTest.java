/*
 * Creates a reuse manager through its declared no-argument constructor without any live config,
 * and checks the default leak timeout of 4000 ms and that it starts with no entries.
 */
package app.live.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LivePlayerReuseManagerTest {
  @Test
  public void defaultsWithoutLiveConfig() throws Exception {
    LivePlayerReuseManager manager = LivePlayerReuseManager.class.getDeclaredConstructor().newInstance();
    assertEquals(4000L, LivePlayerReuseManager.leakTimeoutMs);
    assertTrue(manager.entries.isEmpty());
  }
}
