package app.krn.data;

import com.kwai.robust.PatchProxy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class BaseResponse<DATA> implements Serializable {

    @SerializedName("result")
    public int mResult;

    @SerializedName("data")
    public DATA data;
    /** The text that asks the user to confirm a scanned PC login. */
    @SerializedName("loginText")
    public String mLoginText;

    /**
     * If the patch proxy takes the call, the body is skipped and mResult stays 0 instead of 1.
     */
    public BaseResponse(DATA d) {
        if (PatchProxy.applyVoidOneRefs(d, this, BaseResponse.class, "1")) {
            return;
        }
        mResult = 1;
        this.data = d;
    }
}
