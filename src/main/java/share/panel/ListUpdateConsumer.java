/*
 * Replaces the share operations that belong to one panel with the placeholders carried by an
 * UpdatedPlaceHolder, then refreshes that section's row in the panel list. The fragment's sections
 * are scanned in order, and only the first contiguous run of items whose panel id equals the
 * update id is replaced. After the new items are spliced in, the PanelAdapter on the fragment's
 * panel RecyclerView, if one is set, is told which section changed.
 */
package share.panel;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.sharelib.ui.SharePanelFragment;

import app.share3.ShareOperation;
import app.share3.ShareSection;
import app.share3.UpdatedPlaceHolder;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class ListUpdateConsumer<T> implements Consumer {
    public final SharePanelFragment fragment;

    public ListUpdateConsumer(SharePanelFragment sharePanelFragment) {
        this.fragment = sharePanelFragment;
    }

    @Override
    public void accept(Object obj) {
        UpdatedPlaceHolder updatedPlaceHolder = (UpdatedPlaceHolder) obj;
        if (!PatchProxy.applyVoidOneRefs(updatedPlaceHolder, this, ListUpdateConsumer.class, "1")) {
            SharePanelFragment sharePanelFragment = this.fragment;
            // With no sections, lastSection is -1 and the update is dropped.
            int lastSection = sharePanelFragment.sections.size() - 1;
            if (lastSection >= 0) {
                int sectionIndex = 0;
                int start = -1;
                int foundSection = -1;
                while (true) {
                    ShareSection shareSection = sharePanelFragment.sections.get(sectionIndex);
                    // end defaults to the section size, so a matching run that reaches the last
                    // item is removed through to the end.
                    int end = shareSection.getData().size();
                    int lastItem = shareSection.getData().size() - 1;
                    if (lastItem >= 0) {
                        int itemIndex = 0;
                        // find the run of items whose panel id matches the update
                        while (true) {
                            ShareOperation shareOperation = shareSection.getData().get(itemIndex);
                            // The first matching item fixes both the section and the run start;
                            // later matches in the same run change nothing.
                            if (Intrinsics.areEqual(shareOperation.getPanel().mId, updatedPlaceHolder.getId()) && start == -1) {
                                foundSection = sectionIndex;
                                start = itemIndex;
                            }
                            // The first non-matching item after the run marks its exclusive end,
                            // so with ids [a, b, b, c] and update b, start is 1 and end is 3.
                            if (!Intrinsics.areEqual(shareOperation.getPanel().mId, updatedPlaceHolder.getId()) && start != -1) {
                                end = itemIndex;
                                break;
                            }
                            if (itemIndex == lastItem) {
                                break;
                            }
                            itemIndex++;
                        }
                    }
                    if (foundSection != -1) {
                        ShareSection targetSection = sharePanelFragment.sections.get(foundSection);
                        // Removal goes from the highest index down, so earlier removals do not
                        // shift the indexes still waiting to be removed.
                        for (int removeIndex = end - 1; removeIndex >= start; removeIndex--) {
                            targetSection.getData().remove(removeIndex);
                        }
                        targetSection.getData().addAll(start, updatedPlaceHolder.placeHolders);
                        RecyclerView recyclerView = sharePanelFragment.getPanelRecyclerView();
                        RecyclerView.Adapter adapter = null;
                        if (recyclerView != null) {
                            adapter = recyclerView.getAdapter();
                        }
                        PanelAdapter panelAdapter = (PanelAdapter) (adapter instanceof PanelAdapter ? adapter : null);
                        if (panelAdapter != null) {
                            // Adapter positions are sections, so only the whole row of
                            // foundSection is rebound.
                            panelAdapter.notifyItemChanged(foundSection);
                        }
                        return;
                    }
                    if (sectionIndex == lastSection) {
                        // No section held the id, so nothing changes.
                        return;
                    }
                    sectionIndex++;
                }
            }
        }
    }
}
