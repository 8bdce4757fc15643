package freeze;

import com.google.gson.annotations.SerializedName;

/**
 * The account's freeze state as the server gives it: the pages that freeze and unfreeze it.
 */
public class AccountFreezeInfo {
    @SerializedName("freezeUrl")
    public String mFreezeUrl;

    @SerializedName("unFreezeUrl")
    public String mUnFreezeUrl;
}
