package logpolicy;

import com.google.gson.annotations.SerializedName;

/** The server's reply to a periodic log upload: the log policy to apply and when to upload next. */
public class LogPolicyResponse {
    @SerializedName("logPolicy")
    public int mLogPolicy;

    @SerializedName("nextRequestPeriodInMs")
    public long mNextRequestPeriodInMs;
}
