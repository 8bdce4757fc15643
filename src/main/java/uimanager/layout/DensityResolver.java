/*
 * Declares a resolver that turns DisplayMetrics and a default font scale into a DensityInfo, which
 * holds scale, font scale and density dpi as doubles.
 */
package uimanager.layout;

import android.util.DisplayMetrics;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public interface DensityResolver {
  class DensityInfo {
    public double scale;
    public double fontScale;
    public double densityDpi;

    @Override
    public String toString() {
      // Returns PatchProxy's string when it supplies one; otherwise all three fields are
      // formatted.
      Object proxy = PatchProxy.apply(this, DensityInfo.class, "1");
      if (proxy != PatchProxyResult.class) {
        return (String) proxy;
      }

      return  "DensityInfo{" +
        "scale=" + scale +
        ", fontScale=" + fontScale +
        ", densityDpi=" + densityDpi +
        '}';
    }
  }

  DensityInfo resolve(final DisplayMetrics metrics, final double defaultFontScale);
}
