package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.QComment;

import java.io.Serializable;
import java.util.List;

import app.paging.LoadMoreChecker;
import app.paging.PagedResult;

/**
 * One page of a photo's comments, with the cursor of the next page.
 */
public class CommentResponse implements PagedResult<QComment>, Serializable {

    @SerializedName("rootComments")
    public List<QComment> mComments;

    @SerializedName("pcursor")
    public String mCursor;
    /** The pendants the current user wears on comments, for the comments they write here. */
    @com.google.gson.annotations.SerializedName("currentUserPendantInfo")
    public pendantmodel.CommentPendantInfo mCurrentUserPendantInfo;

    @Override
    public List<QComment> getItems() {
        return mComments;
    }

    /** The server marks the last page with the cursor "no_more". */
    @Override
    public boolean hasMore() {
        return LoadMoreChecker.shouldLoadMore(mCursor);
    }
}
