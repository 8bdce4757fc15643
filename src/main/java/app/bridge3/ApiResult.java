/*
 * Carries a response as an int result code, an error message and a Serializable payload, read and
 * written by Gson under the names result, error_msg and data. The one- and two-argument
 * constructors chain into the three-argument one and fill a missing message or data with an empty
 * string.
 */
package app.bridge3;

import com.kwai.robust.PatchProxy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Response wrapper holding a result code, an error message and a data payload.
 */
public class ApiResult implements Serializable {

    public static final long serialVersionUID = -7575745609568701222L;

    @SerializedName("result")
    public int mResult;

    @SerializedName("error_msg")
    public String mErrorMsg;

    @SerializedName("data")
    public Serializable mData;

    public ApiResult(int result) {
        this(result, "", "");
    }

    public ApiResult(int result, String errorMsg) {
        this(result, errorMsg, "");
    }

    public ApiResult(int result, String errorMsg, Serializable data) {
        // When the patch hook reports the call as handled, the assignments below are skipped, so
        // result stays 0 and message and data stay null.
        if (PatchProxy.applyVoidIntObjectObject(ApiResult.class, "1", this, result, errorMsg, data)) {
            return;
        }
        this.mResult = result;
        this.mErrorMsg = errorMsg;
        this.mData = data;
    }

    public Serializable getData() {
        return this.mData;
    }

    public String getErrorMsg() {
        return this.mErrorMsg;
    }

    public int getResult() {
        return this.mResult;
    }
}
