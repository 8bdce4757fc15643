package bridgebeans;

/**
 * Params of ui.selectCity: the city chosen at first, title, style and submit colour.
 */
public class CityPickerParams {
    public String mDefaultCityCode;
    public String mTitle;
    public boolean mUseDialogStyle;
    public boolean mForceDialogTop;
    public String mSubmitBtnColor;
}
