package accountswitch;

import com.google.gson.annotations.SerializedName;

/** Answer of the user check: TRUE when the checked user is one the current user can switch to. */
public class AccountCheckResult {
    @SerializedName("switchable")
    public Boolean switchable;
}
