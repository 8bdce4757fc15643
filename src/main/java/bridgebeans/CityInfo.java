package bridgebeans;

import com.google.gson.annotations.SerializedName;

/**
 * Result of tool.getCityInfoByCode: the province and city names of a region code.
 */
public class CityInfo {
    @SerializedName("provinceName")
    public String mProvinceName;
    @SerializedName("cityName")
    public String mCityName;
}
