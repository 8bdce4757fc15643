/*
 * Keeps the owner's hot comments and its paged items in one order. On each items update, the
 * non-hot items are copied into hotComments right after the comment marked last-hot, every
 * position is renumbered and the marker moves to the last copied item. The other listener
 * callbacks delegate to SlideStateHelper.
 */
package app.comment.page;

import com.kuaishou.android.model.mix.QComment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.List;

import paging.SlideStateHelper;
import paging.SlideStateListener;

public class HotCommentRearranger implements SlideStateListener {
    public final CommentPageListImpl owner;

    public HotCommentRearranger(CommentPageListImpl commentPageListImpl) {
        this.owner = commentPageListImpl;
    }

    @Override
    public boolean isAutoLoading() {
        return SlideStateHelper.isAutoLoading(this);
    }

    @Override
    public void onLoadError(boolean firstPage, Throwable throwable) {
        SlideStateHelper.onLoadError(this, firstPage, throwable);
    }

    @Override
    public void onItemsUpdated(boolean firstPage, boolean isCache) {
        if (!PatchProxy.applyVoidBooleanBoolean(HotCommentRearranger.class, "1", this, firstPage, isCache)) {
            // Both lists belong to the owner and are changed in place, so the owner sees the
            // result without any return value.
            List items = this.owner.pageList.getItems();
            List hotCommentList = this.owner.hotComments;
            items.removeAll(hotCommentList);
            CommentPageListImpl owner = this.owner;
            // PatchProxy may supply the last-hot index instead of the search below.
            Object apply = PatchProxy.applyOneRefs(hotCommentList, owner, CommentPageListImpl.class, "36");
            int i = 0;
            int lastHotIndex;
            if (apply == PatchProxyResult.class) {
                // position of the comment flagged as the last hot one, 0 when none is flagged
                lastHotIndex = 0;
                while (true) {
                    if (lastHotIndex >= hotCommentList.size()) {
                        lastHotIndex = 0;
                        break;
                    }
                    if (((QComment) hotCommentList.get(lastHotIndex)).getEntity().mIsLastHotComment) {
                        break;
                    }
                    lastHotIndex++;
                }
            } else {
                lastHotIndex = ((Number) apply).intValue();
            }
            // Every item equal to a hot comment was just removed, so indexOf finds none and
            // returns -1, making the insert index at the next step lastHotIndex + 1 + position.
            int indexOf = items.indexOf(hotCommentList.get(lastHotIndex));
            ((QComment) hotCommentList.get(lastHotIndex)).getEntity().mIsLastHotComment = false;
            for (int position = indexOf + 1; position < items.size(); position++) {
                // Hot [A,B,C] with none flagged gives lastHotIndex 0; items [D,E] then put D at 1
                // and E at 2, giving [A,D,E,B,C].
                hotCommentList.add((lastHotIndex - indexOf) + position, (QComment) items.get(position));
            }
            // Renumbers the whole merged list from 0, so copied items and later hot comments shift
            // together.
            Iterator it = hotCommentList.iterator();
            while (it.hasNext()) {
                ((QComment) it.next()).mRootCommentPosition = i;
                i++;
            }
            ((QComment) hotCommentList.get((lastHotIndex + items.size()) - indexOf - 1)).getEntity().mIsLastHotComment = true;
            this.owner.notifyDataChanged();
        }
    }

    @Override
    public void onPageLoaded(boolean firstPage, boolean isCache) {
        SlideStateHelper.onPageLoaded(this, firstPage, isCache);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        SlideStateHelper.setRefreshing(this, refreshing);
    }
}
