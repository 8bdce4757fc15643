/*
 * Computes a DiffUtil result between oldList and newList, comparing items through the differ's
 * configured DiffCallback, then posts the outcome to the main thread through
 * AsyncListDiffer.mainThreadExecutor. The caller must fill the public fields before the task runs.
 * On the main thread, the result is applied only if the differ's runGeneration still equals this
 * task's generation, so a diff computed for an outdated list is dropped.
 */
package app.listdiff;

import androidx.recyclerview.widget.DiffUtil;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;

import list.component.ComponentUpdateCallback;
import list.diff.DiffCallback;

/**
 * Computes the diff between the old and the new list, then applies it on the main thread
 * if the differ's generation still matches this task's generation.
 */
public class AsyncDiffTask implements Runnable {

    public AsyncListDiffer differ;
    /**
     * Compared with the differ's runGeneration when the result arrives; the task never changes it.
     */
    public int generation;
    public List oldList;
    public List newList;
    public boolean detectMoves;

    public ComponentUpdateCallback updateCallback;

    @Override
    public void run() {
        if (PatchProxy.applyVoid(this, AsyncDiffTask.class, "1")) {
            return;
        }
        // The diff is computed synchronously on whichever thread calls run(); only applying the
        // result moves to the main thread.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            // Size of the old list
            @Override
            public int getOldListSize() {
                Object obj = PatchProxy.apply(this, getClass(), "1");
                if (obj != PatchProxyResult.class) {
                    return ((Number) obj).intValue();
                }
                return oldList.size();
            }

            // Size of the new list
            @Override
            public int getNewListSize() {
                Object obj = PatchProxy.apply(this, getClass(), "2");
                if (obj != PatchProxyResult.class) {
                    return ((Number) obj).intValue();
                }
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                Object obj = PatchProxy.applyIntInt(getClass(), "4", this, oldItemPosition, newItemPosition);
                if (obj != PatchProxyResult.class) {
                    return (boolean) obj;
                }
                // DiffUtil supplies the positions, which index oldList and newList directly; the
                // differ's config decides item identity.
                DiffCallback diffCallback = differ.config.getDiffCallback();
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);
                return diffCallback.areItemsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                Object obj = PatchProxy.applyIntInt(getClass(), "3", this, oldItemPosition, newItemPosition);
                if (obj != PatchProxyResult.class) {
                    return (boolean) obj;
                }
                DiffCallback diffCallback = differ.config.getDiffCallback();
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);
                return diffCallback.areContentsTheSame(oldItem, newItem);
            }

            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                Object obj = PatchProxy.applyIntInt(getClass(), "5", this, oldItemPosition, newItemPosition);
                if (obj != PatchProxyResult.class) {
                    return obj;
                }
                DiffCallback diffCallback = differ.config.getDiffCallback();
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);
                if (diffCallback != null) {
                    return null;
                } else {
                    throw new NullPointerException();
                }
            }
        });
        // Posted rather than applied inline, so the list swap and the callbacks run on the main
        // looper even when run() was on a background thread.
        AsyncListDiffer.mainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                AsyncListDiffer listDiffer = differ;
                // For example, if the differ moved on to generation 3 while this task carries 2,
                // the result is discarded and the differ keeps its list.
                if (listDiffer.runGeneration == generation) {
                    List updatedList = newList;
                    ComponentUpdateCallback callback = updateCallback;
                    // If AsyncListDiffer is patchable and the patch reports that it handled the
                    // apply step, the block is skipped; otherwise the result is applied here.
                    if (!PatchProxy.isSupport(AsyncListDiffer.class)
                            || !PatchProxy.applyVoidFourRefs(updatedList, diffResult, detectMoves, callback, listDiffer, AsyncListDiffer.class, "3")) {
                        // Computed before currentList is replaced: a current list of 5 items and a
                        // new list of 8 gives a delta of 3.
                        int countDelta = updatedList.size() - listDiffer.currentList.size();
                        listDiffer.currentList = updatedList;
                        // Collections.unmodifiableList wraps the same list object as a view, so
                        // later changes to newList show through readOnlyList.
                        listDiffer.readOnlyList = Collections.unmodifiableList(updatedList);
                        callback.onDiffStatusChanged(countDelta);
                        diffResult.dispatchUpdatesTo(callback);
                        // Cleared before the listUpdatedRunnable runs, so that runnable already
                        // sees the differ as idle. computeDiff() comes last.
                        listDiffer.running = false;
                        if (listDiffer.config.getListUpdatedRunnable() != null) {
                            listDiffer.config.getListUpdatedRunnable().run();
                        }
                        callback.computeDiff();
                    }
                }
            }
        });
    }

}
