/*
 * Scroll listener on the carousel. While the list moves, every attached item view is invalidated
 * so it redraws at its new place. When scrolling settles after a finger lift, it picks the item
 * nearest the screen center and hands it to scrollToPage, which centers it and switches the page.
 * The snapPending flag shared with ScrollTouchListener decides whether an idle state snaps.
 */
package qrcode.scan;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import app.snap.CenterSnapHelper;

public class ScrollSnapListener extends RecyclerView.OnScrollListener {
    public final QrCarouselPresenter presenter;

    public ScrollSnapListener(QrCarouselPresenter qrCarouselPresenter) {
        this.presenter = qrCarouselPresenter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!PatchProxy.applyVoidObjectIntInt(ScrollSnapListener.class, "2", this, recyclerView, dx, dy)) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                recyclerView.getChildAt(i).invalidate();
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!PatchProxy.applyVoidObjectInt(ScrollSnapListener.class, "1", this, recyclerView, newState)) {
            // 0 is RecyclerView.SCROLL_STATE_IDLE, so snapping waits until any fling has ended.
            if (newState == 0) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (this.presenter.snapPending) {
                        // Cleared first, so each finger lift leads to at most one snap.
                        this.presenter.snapPending = false;
                        // The middle of the visible range is a first guess: first 3 and last 7
                        // give 5, so positions 4, 5 and 6 are measured.
                        int centerPosition = firstPosition + ((lastPosition - firstPosition) / 2);
                        // Position 0 skips the measurement and is passed on as is; scrollToPage
                        // then clamps it up to paddingCount.
                        if (centerPosition != 0) {
                            // pick the item closest to the horizontal center among its neighbours
                            List<CenterSnapHelper.SnapCandidate> arrayList = new ArrayList<>();
                            for (int position = centerPosition - 1; position < centerPosition + 2; position++) {
                                View findViewByPosition = recyclerView.getLayoutManager().findViewByPosition(position);
                                if (findViewByPosition != null) {
                                    // Distance is the gap between the item's center and
                                    // centerOffset. For example, left 400 and width 240 give a
                                    // center of 520, which is 20 from 540.
                                    arrayList.add(new CenterSnapHelper.SnapCandidate(position, Math.abs(this.presenter.centerOffset - (findViewByPosition.getLeft() + (findViewByPosition.getWidth() / 2)))));
                                }
                            }
                            Object applyOneRefs = PatchProxy.applyOneRefs(arrayList, (Object) null, CenterSnapHelper.class, "1");
                            CenterSnapHelper.SnapCandidate snapCandidate;
                            if (applyOneRefs != PatchProxyResult.class) {
                                snapCandidate = (CenterSnapHelper.SnapCandidate) applyOneRefs;
                            } else {
                                snapCandidate = arrayList.get(0);
                                for (int index = 0; index < arrayList.size(); index++) {
                                    // Using <= lets a later candidate win a tie, so of two equally
                                    // close items the right-hand one is chosen.
                                    if (arrayList.get(index).distance <= snapCandidate.distance) {
                                        snapCandidate = arrayList.get(index);
                                    }
                                }
                            }
                            centerPosition = snapCandidate.position;
                        }
                        // The commodity guide flag is recorded before the scroll selects the page,
                        // the same order PageSelectForwarder uses.
                        this.presenter.showCommodityGuide(this.presenter.pages.get(centerPosition));
                        this.presenter.scrollToPage(centerPosition);
                    }
                }
            }
        }
    }
}
