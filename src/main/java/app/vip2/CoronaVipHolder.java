/*
 * Gson binds the config's userCoronaVipInfo JSON field to mVipInfo.
 */
package app.vip2;

import com.google.gson.annotations.SerializedName;
import vipmodel.VipInfo;

public class CoronaVipHolder {

    @SerializedName("userCoronaVipInfo")
    public VipInfo mVipInfo;

}
