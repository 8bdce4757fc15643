/*
 * Exercises the static KgiStatus state. init reads the configured channel ids; when there are any,
 * it moves lifecycle from -10 to 0 and seeds each channel's status with 0. With no channels it
 * leaves lifecycle and the map untouched. The status checks then read that map.
 */
package app.kgi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import channels.ChannelConfig;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KgiStatusTest {
  /**
   * The state that init changes is static and outlives each test, so it is put back here; -10 is
   * the value the no-channel case expects to find unchanged.
   */
  @After
  public void reset() {
    ChannelConfig.INSTANCE.setChannelIdList(Collections.emptyList());
    KgiStatus.lifecycle = -10;
    KgiStatus.channelStatusMap.clear();
  }

  @Test
  public void initWithChannelsEnables() {
    ChannelConfig.INSTANCE.setChannelIdList(Arrays.asList(1, 2));
    KgiStatus.init();
    assertEquals(0, KgiStatus.lifecycle);
    assertTrue(KgiStatus.isEnable());
    assertEquals(Integer.valueOf(0), KgiStatus.channelStatusMap.get(1));
    assertFalse(KgiStatus.isChannelActive(1));
    // Status 0 reads as inactive and status 3 as active.
    KgiStatus.channelStatusMap.put(1, 3);
    assertTrue(KgiStatus.isChannelActive(1));
    // Channel 5 was never configured, so it is not allowed and counts as dormant.
    assertFalse(KgiStatus.isChannelAllowed(5));
    assertTrue(KgiStatus.isChannelDormant(5));
  }

  @Test
  public void initWithoutChannelsStaysDisabled() {
    KgiStatus.init();
    assertEquals(-10, KgiStatus.lifecycle);
    assertFalse(KgiStatus.isEnable());
    assertTrue(KgiStatus.channelStatusMap.isEmpty());
  }
}
