package bridgebeans;

import com.google.gson.annotations.SerializedName;

/**
 * Result of ui.selectCity: the city chosen.
 */
public class CityPickerResult {
    @SerializedName("result")
    public Item mResult;

    public CityPickerResult(Item result) {
        mResult = result;
    }

    /** A city: its code and its province's and its own names. */
    public static class Item {
        @SerializedName("cityCode")
        public String mCityCode;
        @SerializedName("code")
        public String mCode;
        @SerializedName("provinceName")
        public String mProvinceName;
        @SerializedName("cityName")
        public String mCityName;
    }
}
