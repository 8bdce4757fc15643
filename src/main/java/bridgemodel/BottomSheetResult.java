package bridgemodel;

import com.google.gson.annotations.SerializedName;

/**
 * Param or result of a bridge call (see app/bridge5).
 */
public class BottomSheetResult {
    @SerializedName("tapIndex")
    public int mTapIndex;
}
