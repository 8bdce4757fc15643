/*
 * Callback notified with an ImageInitException when image-module initialization fails.
 */
package app.imageerror;

/**
 * 记录图片模块初始化错误信息
 *
 */
public interface ImageInitErrorListener {
  void onError(ImageInitException imageInitException);
}
