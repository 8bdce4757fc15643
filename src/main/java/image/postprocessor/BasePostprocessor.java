package image.postprocessor;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.core.NativeCodeSetup;
import com.facebook.imagepipeline.nativecode.Bitmaps;

import image.pool.BitmapPoolFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class BasePostprocessor implements Postprocessor {
  /**
   * Looked up on the first native copy and then reused by every instance.
   */
  public static Method copyBitmapMethod;
  public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

  /**
   * Copies the source bitmap into the destination bitmap, which already has the right dimensions,
   * and then calls {@link #onCopied(Bitmap)}. The native copy is used when it is enabled and both
   * bitmaps share a config; otherwise the source is drawn on a canvas.
   */
  public void copyInto(Bitmap startBitmap, Bitmap sourceBitmap) {
    // The canvas path is also taken whenever the configs differ.
    if (!NativeCodeSetup.getUseNativeCode()
        || startBitmap.getConfig() != sourceBitmap.getConfig()) {
      Canvas canvas = new Canvas(startBitmap);
      canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, null);
    } else {
      try {
        if (copyBitmapMethod == null) {
          copyBitmapMethod = Bitmaps.class.getDeclaredMethod("copyBitmap", Bitmap.class, Bitmap.class);
        }
        // The method is static, so no receiver is passed.
        copyBitmapMethod.invoke(null, startBitmap, sourceBitmap);
      } catch (IllegalAccessException e) {
        throw new RuntimeException("Wrong Native code setup, reflection failed.", e);
      } catch (NoSuchMethodException e) {
        throw new RuntimeException("Wrong Native code setup, reflection failed.", e);
      } catch (InvocationTargetException e) {
        throw new RuntimeException("Wrong Native code setup, reflection failed.", e);
      }
    }

    onCopied(startBitmap);
  }

  /**
   * Copies the source bitmap into a new bitmap from the factory and returns a new reference to it;
   * the local reference is closed afterwards.
   */
  @Override
  public CloseableReference<Bitmap> process(
      Bitmap sourceBitmap,
      BitmapPoolFactory bitmapPoolFactory) {
    Bitmap.Config sourceBitmapConfig = sourceBitmap.getConfig();
    if (sourceBitmapConfig == null) {
      // A null source config gives an ARGB_8888 destination; since the configs then differ,
      // copyInto always draws on a canvas.
      sourceBitmapConfig = DEFAULT_CONFIG;
    }
    CloseableReference<Bitmap> destBitmapRef =
        bitmapPoolFactory.createBitmap(
            sourceBitmap.getWidth(),
            sourceBitmap.getHeight(),
            sourceBitmapConfig);
    try {
      copyInto(destBitmapRef.get(), sourceBitmap);
      // The return value is computed before finally runs, so only the local reference is closed.
      return destBitmapRef.clone();
    } finally {
      CloseableReference.closeSafely(destBitmapRef);
    }
  }

  @Override
  public CacheKey getCacheKey() {
    return null;
  }

  @Override
  public String getName() {
    return "Unknown postprocessor";
  }

  /** Called right after the source bitmap was copied into the destination bitmap. */
  public void onCopied(Bitmap destBitmap) {}
}
