package bridgeresult;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A bridge call's plain success answer: result 1. */
public class SuccessResult implements Serializable {
    @SerializedName("result")
    public int mResult = 1;
}
