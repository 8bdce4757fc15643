/*
 * Checks ExifUtils.getAspectRatio: a 90 degree rotation swaps width and height, 180 does not, and
 * a zero side gives 0.
 */
package app.exif;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExifUtilsTest {
  @Test
  public void rotationSwapsSidesAndZeroSideGivesZero() {
    // Swapped sides give 3000 / 4000 = 0.75, against 4000 / 3000 for 180 degrees.
    assertEquals(0.75f, ExifUtils.getAspectRatio(4000, 3000, 90), 1e-6);
    assertEquals(4f / 3f, ExifUtils.getAspectRatio(4000, 3000, 180), 1e-6);
    assertEquals(0f, ExifUtils.getAspectRatio(0, 3000, 0), 0);
  }
}
