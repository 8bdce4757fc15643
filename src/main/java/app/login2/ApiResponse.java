/*
 * Serializable Gson holder for a reply with a numeric status, a message and a "data" flag that is
 * parsed as a boolean.
 */
package app.login2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse implements Serializable {
    public static final long serialVersionUID = -1130048304659925611L;

    @SerializedName("status")
    public int status;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public boolean data;
}
