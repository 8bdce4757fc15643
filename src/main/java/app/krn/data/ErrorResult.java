/*
 * Failure result with code -1 and a message serialized under error_msg.
 */
package app.krn.data;

import com.google.gson.annotations.SerializedName;

public class ErrorResult extends BaseResult {
    @SerializedName("error_msg")
    public final String mErrorMsg;

    public ErrorResult(String msg) {
        super(-1);
        mErrorMsg = msg;
    }
}
