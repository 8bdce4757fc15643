package app.login2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Its keys match SimpleLoginResult's, including the service-token key, so the same JSON fills the
 * shared fields of both.
 */
public class SavedLoginState implements Serializable {
    public static final long serialVersionUID = -1130048304659925664L;

    @SerializedName("userId")
    public String mUserId;
    @SerializedName("passToken")
    public String mPassToken;
    @SerializedName("bUserId")
    public String mBUserId;
    @SerializedName("kuaishou.syvora.llmerchant_st")
    public String mApiServiceToken;
    @SerializedName("snsProfile")
    public SnsProfile mSnsProfile;
}
