package jsresult;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A yes or no answer to the page. */
public class BoolResult implements Serializable {
    @SerializedName("result")
    public boolean mResult;

    public BoolResult(boolean result) {
        mResult = result;
    }
}
