package album.wrapper.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;

import so3.Intrinsics;

/**
 * Default bodies for CropCallback. Apart from null checks they do nothing, and handleBitmapDefault
 * returns false.
 */
public final class CropCallbackKt {
  public static void handleCropSavedDefault(CropCallback cropCallback, int i, int i2, @NotNull Uri uri) {
  Intrinsics.p(uri, "saveUri");
  }

  public static void handleCropErrorDefault(CropCallback cropCallback, @NotNull Throwable th) {
  Intrinsics.p(th, "e");
  }

  public static void handleCropReadyDefault(CropCallback cropCallback) {
  }

  public static boolean handleBitmapDefault(CropCallback cropCallback, @NotNull Bitmap bitmap) {
  Intrinsics.p(bitmap, "corpBitmap");
  return false;
  }
}
