package app.login2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Its keys match SimpleLoginResult's, including the service-token key, so the same JSON fills the
 * shared fields of both. A refresh for the agent sid (syvora.merchant.api) answers its own
 * service-token key, read as the alternate.
 */
public class SavedLoginState implements Serializable {
    public static final long serialVersionUID = -1130048304659925664L;

    @SerializedName("userId")
    public String mUserId;
    @SerializedName("passToken")
    public String mPassToken;
    @SerializedName("bUserId")
    public String mBUserId;
    @SerializedName(value = "kuaishou.syvora.llmerchant_st", alternate = {"syvora.merchant.api_st"})
    public String mApiServiceToken;
    @SerializedName("snsProfile")
    public SnsProfile mSnsProfile;
}
