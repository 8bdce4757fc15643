/*
 * Fetches one page of a photo's comments through CommentApi and merges each page into the shared
 * list. createObservable picks the page cursor from refresh state or the previous response, and
 * onPageMerged clears on refresh, skips duplicates and numbers new comments by their place in the
 * list. Nearly every step first lets PatchProxy supply a replacement result.
 */
package app.comment.page;

import com.kuaishou.android.model.mix.QComment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.response.CommentResponse;

import java.util.ArrayList;
import java.util.List;

import commentapi.CommentApi;

import commentutil.CommentExperiment;

import response.ResponseMapper;

import paging.StaffListCallback;

import io.reactivex.Observable;

import toast.ToastHelper;
import com.kuaishou.llmerchant.R;

public class CommentPagedRequest extends StaffListCallback<CommentResponse, QComment> {
    /**
     * Used as the cursor only on refresh; later pages take the cursor from the last response.
     */
    public String cursor;
    public QPhoto photo;
    public boolean hotOnly;
    public int pageSource;

    public Observable<CommentResponse> createObservable() {
        Object apply = PatchProxy.apply(this, CommentPagedRequest.class, "3");
        if (apply != PatchProxyResult.class) {
            return (Observable) apply;
        }
        String photoId = this.photo.getPhotoId();
        Object apply2 = PatchProxy.apply(this, CommentPagedRequest.class, "4");
        String pageCursor = null;
        // The cursor comes from PatchProxy when it answers; otherwise a refresh uses the cursor
        // field, a later page uses the last response's mCursor, and a first page with no response
        // sends null.
        if (apply2 != PatchProxyResult.class) {
            pageCursor = (String) apply2;
        } else if (isRefresh()) {
            pageCursor = this.cursor;
        } else if (getLastResponse() != null) {
            pageCursor = getLastResponse().mCursor;
        }
        String transferParam = this.photo.getTransferParam();
        boolean hotOnly = this.hotOnly;
        int numberOfComments = this.photo.numberOfComments();
        int pageSource = this.pageSource;
        Object apply3;
        Observable observable;
        if (PatchProxy.isSupport(CommentApi.class) && (apply3 = PatchProxy.apply(new Object[]{photoId, pageCursor, Integer.valueOf(0),
                transferParam, Boolean.valueOf(hotOnly), Integer.valueOf(numberOfComments), Integer.valueOf(pageSource)}, null,
                CommentApi.class, "5")) != PatchProxyResult.class) {
            observable = (Observable) apply3;
        } else {
            // hotOnly, the photo's comment count and pageSource are passed through unchanged from
            // the fields set in the constructor.
            observable = CommentApi.getInstance().fetchComments(photoId, pageCursor, 0, transferParam, hotOnly, numberOfComments, pageSource);
        }
        // No observeOn is applied, so items arrive on whatever scheduler the API observable emits
        // on.
        return observable.map(new ResponseMapper<>());
    }

    @Override
    public void onPageMerged(CommentResponse commentResponse, List<QComment> list) {
        if (!PatchProxy.applyVoidTwoRefs(commentResponse, list, this, CommentPagedRequest.class, "5")) {
            // A refresh empties the list first, so a refresh whose response has null items leaves
            // the list empty after the toast.
            if (isRefresh()) {
                list.clear();
            }
            ArrayList<QComment> arrayList = new ArrayList<>();
            // Null items show a load-failure toast and add nothing.
            if (commentResponse.getItems() == null) {
                ToastHelper.makeTextRes(R.style.toast_style_info, R.string.comment_load_failed);
                return;
            }
            arrayList.addAll(commentResponse.getItems());
            int size = list.size();
            // Skips comments the list already contains, by equals, so overlapping pages add no
            // duplicates.
            for (QComment qComment : arrayList) {
                if (!list.contains(qComment)) {
                    // Positions continue from the current size: with 20 comments already listed
                    // and 3 new ones, one of them a duplicate, the two added get 20 and 21.
                    qComment.mRootCommentPosition = size;
                    size++;
                    CommentExperiment.bindResponse(qComment, commentResponse);
                    list.add(qComment);
                }
            }
        }
    }

    public CommentPagedRequest(QPhoto qPhoto, boolean hotOnly, int pageSource) {
        // The fields are assigned unless PatchProxy supports this class and handles the
        // constructor.
        if (!PatchProxy.isSupport(CommentPagedRequest.class) || !PatchProxy.applyVoidThreeRefs(qPhoto, Boolean.valueOf(hotOnly), Integer.valueOf(pageSource), this, CommentPagedRequest.class, "1")) {
            this.photo = qPhoto;
            this.hotOnly = hotOnly;
            this.pageSource = pageSource;
        }
    }
}
