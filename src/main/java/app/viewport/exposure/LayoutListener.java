/*
 * One-shot layout callback: once the tracker's RecyclerView has laid out, it unregisters itself,
 * recomputes the visible range from scratch, queues the visible items and flushes them.
 */
package app.viewport.exposure;

import android.view.ViewTreeObserver;

import com.kwai.robust.PatchProxy;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final ViewportTracker tracker;

  public LayoutListener(ViewportTracker viewportTracker) {
    this.tracker = viewportTracker;
  }

  @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
  public void onGlobalLayout() {
    if (PatchProxy.applyVoid(this, LayoutListener.class, "1")) {
      return;
    }
    if (this.tracker.host.getRecyclerView() == null) {
      return;
    }
    this.tracker.host.getRecyclerView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
    // Resetting to -1 keeps the Math.max in updateVisibleRange from holding on to an older, larger
    // position, so the range reflects this layout only.
    this.tracker.lastVisible = -1;
    ViewportTracker viewportTracker = this.tracker;
    if (!PatchProxy.applyVoid(viewportTracker, ViewportTracker.class, "8")) {
      viewportTracker.updateVisibleRange();
      viewportTracker.collectVisible();
      if (viewportTracker.batch != null) {
        viewportTracker.batch.flush();
      }
    }
  }
}
