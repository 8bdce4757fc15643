package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The search that a photo's caption links to: its kind and the search session it came from.
 */
public class CaptionSearchInfo implements Serializable {

    @SerializedName("captionSearchType")
    public int mCaptionSearchType;

    @SerializedName("sessionId")
    public String mSessionId;
}
