/*
 * Checks the fixed name, single host and route type of a new LBS service config, and that its test
 * IDC follows a system property.
 */
package app.lbs;

import static org.junit.Assert.assertEquals;

import com.kwai.framework.model.router.RouteType;
import java.util.Collections;
import org.junit.Test;

public class LbsServiceConfigTest {
  @Test
  public void lbsRouteWithTestIdcFromEnv() {
    LbsServiceConfig config = new LbsServiceConfig();
    assertEquals("lbs", config.getName());
    assertEquals(Collections.singletonList("lbs.example"), config.getHosts());
    assertEquals(RouteType.LBS, config.getRouteType());
    assertEquals("", config.getTestIdc());
    // The property is set after construction and after the first read returned empty, so the
    // getter reads it on each call.
    System.setProperty("key_lbs_test_idc", "127.0.0.1:8080");
    try {
      assertEquals("127.0.0.1:8080", config.getTestIdc());
    } finally {
      // Cleared in finally so a failed assertion does not leave the property set for later tests
      // in the same JVM.
      System.clearProperty("key_lbs_test_idc");
    }
  }
}
