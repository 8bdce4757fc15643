package paymodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The outcome of binding a withdrawal account: the server's result code and message. */
public class BaseBindResult implements Serializable {

    public static final int SUCCESS = 1;

    @SerializedName("result")
    public int mCode;

    @SerializedName("error_msg")
    public String mMsg;

    public boolean isSuccess() {
        return mCode == SUCCESS;
    }
}
