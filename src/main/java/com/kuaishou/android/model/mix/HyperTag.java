package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The hyper tag of a photo: the comments it points at, shown first in the comment list.
 */
public class HyperTag implements Serializable {

    @SerializedName("commentIds")
    public List<String> mCommentIds;
}
