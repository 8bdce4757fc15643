/*
 * Checks that two LoadingViewConfig objects with the same loadingType, animationType, width and
 * timeout are equal and hash alike. It also checks that setting localPath on one makes them
 * unequal.
 */
package app.loading2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class LoadingViewConfigTest {
  @Test
  public void equalFieldsGiveEqualConfigs() {
    LoadingViewConfig a = new LoadingViewConfig();
    LoadingViewConfig b = new LoadingViewConfig();
    a.loadingType = b.loadingType = "lottie";
    a.animationType = b.animationType = "spin";
    a.width = b.width = 40;
    a.timeout = b.timeout = 3000;
    assertEquals(a, b);
    assertEquals(a.hashCode(), b.hashCode());
    b.localPath = "/x";
    assertNotEquals(a, b);
  }
}
