package app.runtime;

import com.facebook.react.modules.core.FrameInterceptor;

public final class AnimatorFrameFilter {
  /**
   * Decides whether an incoming animation frame runs. Every frame is allowed; none is dropped.
   *
   * @param frameInterceptor the interceptor registered for the animation
   * @param animationType the type of animation the frame belongs to
   * @param frameTimeNanos the time of the incoming frame
   * @return always {@code true}
   */
  public static boolean shouldAllowFrame(
      FrameInterceptor frameInterceptor,
      FrameInterceptor.AnimatorType animationType,
      Long frameTimeNanos) {
    // All parameters are ignored, so a null interceptor or frame time never changes the result.
    return true;
  }
}
