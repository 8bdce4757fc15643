/*
 * Gson-mapped, serializable withdrawal result with long fen amounts, a type string and nested data
 * carrying a token.
 */
package app.wallet.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class WithdrawResponse implements Serializable {
    @SerializedName("withdrawAmountFen")
    public long mWithdrawAmountFen;
    @SerializedName("userAccountFen")
    public long mUserAccountFen;
    @SerializedName("type")
    public String mType;
    @SerializedName("data")
    public WithdrawData mData;

    public static class WithdrawData implements Serializable {
        @SerializedName("token")
        public String mToken;
    }
}
