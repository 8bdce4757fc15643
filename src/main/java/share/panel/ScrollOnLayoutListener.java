/*
 * Defers a horizontal list's scroll to a saved ShareSlot until the list has been laid out, then
 * removes itself so the scroll happens only once.
 */
package share.panel;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;

import app.share3.ShareSection;
import app.share3.ShareSlot;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LinearLayoutManager layoutManager;
    public final ShareSection bundle;
    public final PanelViewHolder holder;
    public final int position;
    public final RecyclerView recyclerView;
    public final ShareSlot scrollTarget;

    public ScrollOnLayoutListener(ShareSlot shareSlot, LinearLayoutManager linearLayoutManager, RecyclerView recyclerView, PanelViewHolder panelViewHolder, ShareSection shareSection, int i) {
        this.scrollTarget = shareSlot;
        this.layoutManager = linearLayoutManager;
        this.recyclerView = recyclerView;
        this.holder = panelViewHolder;
        this.bundle = shareSection;
        this.position = i;
    }

    @Override
    public void onGlobalLayout() {
        if (!PatchProxy.applyVoidWithListener(this, ScrollOnLayoutListener.class, "1")) {
            ViewTreeObserver viewTreeObserver = this.recyclerView.getViewTreeObserver();
            Intrinsics.checkNotNullExpressionValue(viewTreeObserver, "viewTreeObserver");
            // Removing a listener from an observer that is no longer alive throws
            // IllegalStateException, so the check guards the removal; the scroll still runs either
            // way.
            if (viewTreeObserver.isAlive()) {
                this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            // Plain scrollToPosition only brings the slot's item into view, unlike the offset-0
            // call used when the slot is not enabled.
            this.layoutManager.scrollToPosition(this.scrollTarget.getIndex());
            PatchProxy.onMethodExit(ScrollOnLayoutListener.class, "1");
        }
    }
}
