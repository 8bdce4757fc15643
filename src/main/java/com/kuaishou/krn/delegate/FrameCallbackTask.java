/*
 * On each frame, unless PatchProxy.applyVoidLong reports the call as handled, posts a
 * PostFrameRunnable that holds this callback to the UI thread.
 */
package com.kuaishou.krn.delegate;

import com.facebook.react.bridge.UiThreadUtil;
import com.kwai.robust.PatchProxy;

import delegatetasks.PostFrameRunnable;

import tracker.FrameCallbackBase;

public final class FrameCallbackTask extends FrameCallbackBase {
    @Override
    public void doFrame(long j) {
        if (PatchProxy.applyVoidLong(FrameCallbackTask.class, "1", this, j)) {
            return;
        }
        UiThreadUtil.runOnUiThread(new PostFrameRunnable(this));
    }
}
