/*
 * A SwipeRefreshLayout whose only change is that any Exception thrown while the superclass
 * detaches from the window is swallowed, so removing the view carries on; both constructors pass
 * straight through.
 */
package com.kwai.llmerchant.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kwai.robust.PatchProxy;

import androidx.annotation.NonNull;

public class TryCatchSwipeRefreshLayout extends SwipeRefreshLayout {

  @Override
  public void onDetachedFromWindow() {
    // A patch hook that claims the call skips the superclass detach entirely.
    if (PatchProxy.applyVoid(this, TryCatchSwipeRefreshLayout.class, "1")) {
      return;
    }
    try {
      super.onDetachedFromWindow();
    } catch (Exception e) {
      // errors while detaching are ignored
    }
  }

  public TryCatchSwipeRefreshLayout(@NonNull Context context) {
    super(context);
  }

  public TryCatchSwipeRefreshLayout(@NonNull Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
