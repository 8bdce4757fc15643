package image.postprocessor;

import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;

import image.pool.BitmapPoolFactory;

/**
 * Turns a source bitmap into a processed bitmap.
 *
 * <p>{@link BasePostprocessor} is a base implementation.
 */
public interface Postprocessor {

  /**
   * Processes the source bitmap.
   *
   * @param sourceBitmap source bitmap to process from
   * @return reference to the processed bitmap
   */
  CloseableReference<Bitmap> process(Bitmap sourceBitmap, BitmapPoolFactory bitmapPoolFactory);

  /** Gets the postprocessor's name. */
  String getName();

  /** Gets the cache key of the processed bitmap, or null. */
  CacheKey getCacheKey();
}
