package bridgemodel;

import com.google.gson.annotations.SerializedName;

/**
 * Param or result of a bridge call (see app/bridge5).
 */
public class BottomSheetParams {
    @SerializedName("title")
    public String mTitle;
    @SerializedName("itemList")
    public java.util.List<String> mItemList;
}
