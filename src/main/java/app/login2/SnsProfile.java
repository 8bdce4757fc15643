/*
 * Serializable Gson holder for a social profile's icon and name, nested under "snsProfile" in
 * SavedLoginState.
 */
package app.login2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SnsProfile implements Serializable {
    @SerializedName("icon")
    public String mIcon;
    @SerializedName("name")
    public String mName;
}
