package vipmodel;

import com.google.gson.annotations.SerializedName;

/**
 * The user's VIP info as the app holds it: when the server stated it, the VIP status (1 for a
 * VIP) and when the rights expire.
 */
public class FmpTracker {

    /** The info of a user who is not logged in: no VIP, never stated. */
    public static final FmpTracker NO_LOGIN_VIP_INFO = new VipInfo();

    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("userVipStatus")
    public int userVipStatus;

    @SerializedName("rightExpireTime")
    public long rightExpireTime;

    @Override
    public String toString() {
        return "VipInfo{status=" + userVipStatus + ", expire=" + rightExpireTime + ", timestamp=" + timestamp + "}";
    }
}
