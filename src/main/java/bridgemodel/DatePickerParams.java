package bridgemodel;

import com.google.gson.annotations.SerializedName;

/**
 * Param or result of a bridge call (see app/bridge5): the date shown first and the earliest and
 * latest that may be picked, each as yyyy-MM-dd; any of them may be absent.
 */
public class DatePickerParams {
    @SerializedName("date")
    public String mDate;
    @SerializedName("startDate")
    public String mStartDate;
    @SerializedName("endDate")
    public String mEndDate;
}
