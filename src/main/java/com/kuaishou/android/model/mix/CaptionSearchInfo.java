package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The search that a photo's caption links to: its kind and the search session it came from.
 */
public class CaptionSearchInfo implements Serializable {

    @SerializedName("captionSearchType")
    public int mCaptionSearchType;

    @SerializedName("sessionId")
    public String mSessionId;

    /** The page each highlighted keyword opens, by keyword index. */
    @SerializedName("actionUrlList")
    public ArrayList<String> mActionUrlList;

    /** The query id of each highlighted keyword, by keyword index. */
    @SerializedName("queryIdList")
    public ArrayList<String> mQueryIdList;
}
