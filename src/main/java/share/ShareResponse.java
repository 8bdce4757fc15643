/*
 * Gson maps result, response and error_msg onto an int code, a PageMetrics payload and an error
 * string; the fixed serialVersionUID keeps Java serialization compatible.
 */
package share;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import model.PageMetrics;

public class ShareResponse implements Serializable {
    
    public static final long serialVersionUID = -5678467722842056175L;

    @SerializedName("result")
    public int mResult;
    
    @SerializedName("response")
    public PageMetrics mResponse;
    
    @SerializedName("error_msg")
    public String mErrorMsg;
}
