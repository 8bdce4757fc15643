/*
 * Callback contract that takes a share channel, method, mode and share data. canShare answers with
 * a boolean, and createImage receives an optional bitmap and may return a bitmap or null.
 */
package app.share3;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;
import model.PageMetrics;

@Metadata
public interface ShareCallback {
  @kotlin.jvm.JvmDefault
  boolean canShare(@NotNull String shareChannel, @NotNull String shareMethod, @NotNull String shareMode, @NotNull PageMetrics.ShareData shareData);

  @Nullable
  Bitmap createImage(@Nullable Bitmap bitmap, @NotNull String shareChannel, @NotNull String shareMethod, @NotNull String shareMode, @NotNull PageMetrics.ShareData shareData);
}
