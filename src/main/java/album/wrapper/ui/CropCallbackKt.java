/*
 * Default bodies for the CropCallback methods, each taking the callback as its first argument. The
 * saved and error defaults only null-check their argument, the ready default does nothing, and the
 * bitmap default returns false after its null check.
 */
package album.wrapper.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class CropCallbackKt {
  public static void handleCropSavedDefault(CropCallback cropCallback, int i, int i2, @NotNull Uri saveUri) {
  Intrinsics.checkNotNullParameter(saveUri, "saveUri");
  }

  public static void handleCropErrorDefault(CropCallback cropCallback, @NotNull Throwable error) {
  Intrinsics.checkNotNullParameter(error, "e");
  }

  public static void handleCropReadyDefault(CropCallback cropCallback) {
  }

  public static boolean handleBitmapDefault(CropCallback cropCallback, @NotNull Bitmap bitmap) {
  // Throws NullPointerException for a null bitmap; otherwise the default reports false.
  Intrinsics.checkNotNullParameter(bitmap, "corpBitmap");
  return false;
  }
}
