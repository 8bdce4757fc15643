/*
 * Callbacks for a crop flow: bitmap decoded, crop ready, crop saved to a Uri, and crop error.
 */
package album.wrapper.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;

public interface CropCallback {
  boolean onBitmapDecoded(@NotNull Bitmap bitmap);

  void onCropReady();

  void onCropSaved(int i, int i2, @NotNull Uri saveUri);

  void onCropError(@NotNull Throwable error);
}
