/*
 * Checks that the migrate helper routes putStatus and removeStatus for a key to the StatusAccessor
 * mapped to that key, calling set on put and reset on remove, and leaves the accessor alone for
 * keys that are not in its map.
 */
package exceptionstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExceptionBizInfoMigrateHelperTest {

  /**
   * Stores the last value set and counts resets, so the test can tell a real reset from an
   * overwrite with null.
   */
  static final class PageAccessor implements StatusAccessor {
    Object value;
    int resets;

    @Override
    public void reset() {
      value = null;
      resets++;
    }

    @Override
    public void set(Object obj) {
      value = obj;
    }
  }

  @Test
  public void putAndRemoveStatusGoThroughTheKeysAccessor() {
    PageAccessor page = new PageAccessor();
    ExceptionBizInfoMigrateHelper helper =
        new ExceptionBizInfoMigrateHelper(Collections.singletonMap("page", page));

    helper.putStatus("page", "home");
    assertEquals("home", page.value);

    // A key with no accessor in the map must neither change the page value nor cause a reset.
    helper.putStatus("other", "x");
    helper.removeStatus("other");
    assertEquals("home", page.value);
    assertEquals(0, page.resets);

    helper.removeStatus("page");
    assertNull(page.value);
    assertEquals(1, page.resets);
  }
}
