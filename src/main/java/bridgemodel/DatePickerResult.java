package bridgemodel;

import com.google.gson.annotations.SerializedName;

/**
 * Param or result of a bridge call (see app/bridge5): the picked date as yyyy-MM-dd.
 */
public class DatePickerResult {
    @SerializedName("date")
    public String mDate;
}
