/*
 * Tracks how far down a RecyclerView items have been seen and feeds them to a PendingBatch.
 * updateVisibleRange moves lastVisible, an item index that excludes headers, and collectVisible
 * then offers each item from 0 through lastVisible to the batch's callback. host, adapter and
 * batch must be set before either method runs.
 */
package app.viewport.exposure;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.listcomponent.layoutmanager.VirtualLayoutManager;

import java.util.Objects;

import list.component.ListAdapter;

import host.RecyclerHost;

import checker.DefaultViewportChecker;
import checker.ViewportChecker;

public class ViewportTracker {

  @androidx.annotation.NonNull

  public ViewportChecker recorder;
  /**
   * -1 means no item has been seen; otherwise it is the highest item index counted as viewed.
   */
  public int lastVisible;
  public ListAdapter adapter;
  public RecyclerHost host;
  public PendingBatch batch;

  public ViewportTracker() {
    if (PatchProxy.applyVoid(this, ViewportTracker.class, "1")) {
      return;
    }
    this.lastVisible = -1;
    this.recorder = new DefaultViewportChecker();
  }

  public final void collectVisible() {
    if (PatchProxy.applyVoid(this, ViewportTracker.class, "5")) {
      return;
    }
    // The bound is inclusive, so a lastVisible of -1 adds nothing; items the callback rejects are
    // skipped.
    for (int position = 0; position <= this.lastVisible; position++) {
      Object item = this.adapter.getItem(position);
      PendingBatch pendingBatch = this.batch;
      if (pendingBatch != null && item != null) {
        Objects.requireNonNull(pendingBatch);
        if (!PatchProxy.applyVoidOneRefs(item, pendingBatch, PendingBatch.class, "3")
            && pendingBatch.callback.accept(item)) {
          pendingBatch.pending.add(item);
        }
      }
    }
  }

  public void updateVisibleRange() {
    if (PatchProxy.applyVoid(this, ViewportTracker.class, "4")) {
      return;
    }
    RecyclerHost recyclerHost = this.host;
    if (recyclerHost != null && this.batch != null) {
      RecyclerView.LayoutManager layoutManager = recyclerHost.getRecyclerView().getLayoutManager();
      // Assumes the layout manager is a VirtualLayoutManager; any other type throws on this cast.
      int lastVisiblePosition =
          ((VirtualLayoutManager) layoutManager).findLastVisibleItemPosition();
      ListAdapter listAdapter = this.adapter;
      Objects.requireNonNull(listAdapter);
      Object applyInt =
          PatchProxy.applyInt(ListAdapter.class, "35", listAdapter, lastVisiblePosition);
      // An invalid adapter position leaves lastVisible unchanged.
      if (applyInt != PatchProxyResult.class
          ? ((Boolean) applyInt).booleanValue()
          : !listAdapter.pageList.getItems().isValidIndex(lastVisiblePosition)) {
        return;
      }
      // Converts the adapter position to an item index: position 7 with 2 headers gives 5.
      int headerCount = lastVisiblePosition
          - this.adapter.getHeaderInfo().getHeaderCount().intValue();
      this.lastVisible = Math.max(headerCount, this.lastVisible);
      // If the recorder reports that item as not visible, step back by one: with a previous value
      // of 3 and a new index of 5, lastVisible goes to 5 and then 4.
      if (!this.recorder.isVisible(layoutManager, headerCount)) {
        this.lastVisible--;
      }
      // Clamps to the last item, so an empty adapter ends at -1.
      this.lastVisible =
          Math.min(this.lastVisible, this.adapter.getItemCount() - 1);
    }
  }

  public ViewportTracker(ViewportChecker viewportChecker) {
    if (!PatchProxy.applyVoidOneRefs(viewportChecker, this, ViewportTracker.class, "2")) {
      this.lastVisible = -1;
      this.recorder = viewportChecker;
    }
  }
}
