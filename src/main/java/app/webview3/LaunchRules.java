/*
 * Decides from a launch model and an integer whether a refresh applies.
 */
package app.webview3;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.yoda.model.LaunchModel;

import com.velbeno.gifshow.webview.yoda.utils.YodaWebUtils;

public class LaunchRules {
  public static boolean shouldRefresh(LaunchModel launch, int value) {
    Object object = PatchProxy.applyObjectInt(LaunchRules.class, "8", null, launch, value);
    if (object != PatchProxyResult.class)
      return ((Boolean) object).booleanValue();
    // True when the page is dark-themed and value is above zero, or when value exceeds 60 in any
    // theme: 30 with dark mode gives true, 30 without gives false, 60 without gives false, and 61
    // gives true either way.
    return (isDarkTheme(launch) && isPositive(value)) || isOverOneMinute(value);
  }

  public static boolean isDarkTheme(LaunchModel launch) {
    Object object = PatchProxy.applyOneRefs(launch, null, LaunchRules.class, "6");
    if (object != PatchProxyResult.class)
      return ((Boolean)object).booleanValue();
    return YodaWebUtils.isDarkMode(launch);
  }

  public static boolean isPositive(int value) { return (value > 0); }

  public static boolean isOverOneMinute(int value) { return (value > 60); }
}
