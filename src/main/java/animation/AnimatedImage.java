package animation;

import android.graphics.Bitmap;

import java.io.Closeable;
import java.io.File;

/**
 * 动画图片接口
 */
public interface AnimatedImage extends Closeable {

  /**
   * Returns the number of frames in the animated image.
   */
  int getCount();

  /**
   * Returns the width of the image.
   */
  int getWidth();

  /**
   * Returns the height of the image.
   */
  int getHeight();

  /**
   * Returns the file associated with this animated image.
   */
  File getFile();

  /**
   * Returns the number of loops the animation has.
   */
  int getLoopCount();

  /**
   * Returns an identifier for this animated image.
   */
  long getId();

  /**
   * Seeks to a specific frame.
   *
   * @param frameNumber frame number
   */
  boolean seekToFrame(int frameNumber);

  /**
   * Draws the specified frame onto the given bitmap.
   *
   * @param canvas the bitmap to draw on
   * @param frameNumber frame number
   */
  boolean drawFrame(Bitmap canvas, int frameNumber, boolean scale);

  /**
   * Directly decodes a frame into a bitmap.
   *
   * @param frameNumber frame number
   * @param canvas the bitmap to decode into
   */
  boolean copyFrameTo(int frameNumber, Bitmap canvas);

  /**
   * 解码某个frame
   */
  boolean decodeFrame(
      byte[] bytes,
      int offset,
      int length,
      int frame,
      int canvas,
      int backGroundColor,
      boolean skipRender,
      int flags,
      Object timeStamp);

  /** Releases this animated image. */
  void release();

  /**
   * Redeclared without the IOException that Closeable.close() allows, so try-with-resources on an
   * AnimatedImage needs no catch for it. This interface keeps both close() and release(); how they
   * relate is up to each implementation.
   */
  @Override
  void close();

  /**
   * Sets the frame callback to be invoked by this AnimatedImage.
   *
   * @param frameCallback the callback to be invoked for a frame
   */
  AnimatedImage setFrameCallback(FrameCallback frameCallback);

  /**
   * Frame callback of an AnimatedImage.
   */
  interface FrameCallback {

    /**
     * @param animatedImage The animatedImage for which callback is invoked.
     * @param frameNumber the frame number.
     * @param timestamp the timestamp for the frame.
     */
    boolean onFrame(AnimatedImage animatedImage, long frameNumber, long timestamp);
  }
}
