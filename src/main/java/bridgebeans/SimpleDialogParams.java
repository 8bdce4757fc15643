package bridgebeans;

import com.google.gson.annotations.SerializedName;

/**
 * Params of ui.showBottomAlert: title, content and the positive button's text.
 */
public class SimpleDialogParams {
    @SerializedName("titleText")
    public String mTitleText;
    @SerializedName("contentText")
    public String mContentText;
    @SerializedName("positiveText")
    public String mPositiveText;
    @SerializedName("isAddToWindow")
    public boolean mIsAddToWindow;
}
