/*
 * getLayoutType returns the layoutType query value only when it is a known one such as 12. It
 * returns "0" for an unknown value like 5, a URL without a query, or an empty string.
 */
package app.layout;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutTypesTest {
  @Test
  public void readsOnlyKnownLayoutTypes() {
    assertEquals("12", LayoutTypes.getLayoutType("https://x?layoutType=12"));
    assertEquals("0", LayoutTypes.getLayoutType("https://x?layoutType=5"));
    assertEquals("0", LayoutTypes.getLayoutType("mailto:a"));
    assertEquals("0", LayoutTypes.getLayoutType(""));
  }
}
