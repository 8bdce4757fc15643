/*
 * Subclasses implement onFrame. The choreographer calls doFrame, which is final so it cannot be
 * overridden, and doFrame forwards the frame time to onFrame.
 */
package uimanager.layout;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.ChoreographerCompat;
import com.kwai.robust.PatchProxy;

/**
 * Base for frame callbacks that hands runtime exceptions to the React context.
 */
public abstract class FrameCallbackBase extends ChoreographerCompat.FrameCallback {

  public ReactContext reactContext;

  public FrameCallbackBase(ReactContext reactContext) {
    // When PatchProxy handles construction, the assignment below is skipped.
    if (PatchProxy.applyVoidOneRefs(reactContext, this, FrameCallbackBase.class, "1")) {
      return;
    }

    this.reactContext = reactContext;
  }

  public abstract void onFrame(long frameTimeNanos);

  @Override
  public final void doFrame(long frameTimeNanos) {
    if (PatchProxy.applyVoidLong(FrameCallbackBase.class, "2", this, frameTimeNanos)) {
      return;
    }

    try {
      onFrame(frameTimeNanos);
    } catch (RuntimeException e) {
      reactContext.handleException(e);
    }
  }
}
