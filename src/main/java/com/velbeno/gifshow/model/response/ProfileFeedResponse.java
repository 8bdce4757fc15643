package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.entity.QPhoto;

import java.io.Serializable;
import java.util.List;

import app.paging.LoadMoreChecker;
import app.paging.PagedResult;

/**
 * One page of a user's profile feed: its items, the list-load id (llsid) they were served under
 * and the cursor of the next page.
 */
public class ProfileFeedResponse implements PagedResult<QPhoto>, Serializable {

    @SerializedName("feeds")
    public List<QPhoto> mQPhotos;

    @SerializedName("llsid")
    public String mLlsid;

    @SerializedName("pcursor")
    public String mCursor;

    @Override
    public List<QPhoto> getItems() {
        return mQPhotos;
    }

    public String getLlsid() {
        return mLlsid;
    }

    /** The server marks the last page with the cursor "no_more". */
    @Override
    public boolean hasMore() {
        return LoadMoreChecker.shouldLoadMore(mCursor);
    }
}
