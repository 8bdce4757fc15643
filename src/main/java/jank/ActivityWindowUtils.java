/*
 * Tests whether an Activity or Window has the hardware-acceleration flag set, checking the live
 * window attributes first and then the activity's manifest entry.
 */
package jank;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.Window;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityWindowUtils {

  // 0x1000000 is WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
  public static final boolean isWindowFullScreen(@NotNull Window window) {
    Intrinsics.checkNotNullParameter(window, "<this>");
    // True only when that single bit is set in the window's layout-parameter flags.
    return (window.getAttributes().flags & 0x1000000) != 0;
  }

  // Checks the window flag first, then ActivityInfo.FLAG_HARDWARE_ACCELERATED (0x200)
  public static final boolean isFullScreen(@NotNull Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "<this>");
    Window window = activity.getWindow();
    // A null window skips straight to the manifest lookup.
    if (window != null && (window.getAttributes().flags & 0x1000000) != 0) {
        return true;
    } else {
      boolean result = false;

      try {
          PackageManager packageManager = activity.getPackageManager();
          ComponentName componentName = activity.getComponentName();
          // Flags 0 requests no extra metadata, and a component the package manager does not know
          // throws NameNotFoundException.
          ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, 0);
          Intrinsics.checkNotNullExpressionValue(activityInfo, "packageManager.getActivityInfo(componentName, 0)");

          result = (activityInfo.flags & 512) != 0;
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }

      return result;
    }
  }

}
