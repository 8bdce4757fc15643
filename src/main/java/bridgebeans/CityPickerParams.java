package bridgebeans;

import com.google.gson.annotations.SerializedName;

/**
 * Params of ui.selectCity: the city chosen at first, title, style and submit colour.
 */
public class CityPickerParams {
    @SerializedName("defaultCityCode")
    public String mDefaultCityCode;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("useDialogStyle")
    public boolean mUseDialogStyle;
    @SerializedName("forceDialogTop")
    public boolean mForceDialogTop;
    @SerializedName("submitBtnColor")
    public String mSubmitBtnColor;
}
