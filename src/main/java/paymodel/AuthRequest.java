package paymodel;

import com.google.gson.annotations.SerializedName;

/** The signed parameter string that an Alipay authorization is started with. */
public class AuthRequest {

    @SerializedName("authParamsStr")
    public String mAuthParamsStr;

    public AuthRequest(String authParamsStr) {
        mAuthParamsStr = authParamsStr;
    }

    public String getAuthParamsStr() {
        return mAuthParamsStr;
    }
}
