/*
 * Immutable online performance-warning config whose fields map to JSON keys through
 * @SerializedName. The master switch gates every check. The no-argument isOnlineProfileEnabled
 * also needs a non-empty business list. The three-argument overload further needs one business
 * entry whose bundle and component both match.
 */
package kds.config;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * 在线性能预警配置
 *
 */
public class OnlineProfileConfig implements Serializable {

    /**
     * 在线性能预警开关
     */
    @SerializedName("masterswitch")
    public final boolean masterswitch;

    /**
     * 业务包配置项
     */
    @SerializedName("business")
    public final ArrayList<Map<String, String>> business;



    /**
     * 持续时间
     */
    @SerializedName("duration")
    public final int duration;


    /**
     * 在线性能预警总开关
     * @return 是否开启
     */
    public boolean isOnlineProfileMasterSwitch() {
        return getMasterSwitch();
    }

    /**
     * 总开关开启且业务包配置项不为空时开启
     * @return 是否开启
     */
    public boolean isOnlineProfileEnabled() {
        ArrayList<Map<String, String>> config = getConfig();
        boolean masterSwitch = getMasterSwitch();
        return masterSwitch && config!=null && !config.isEmpty();
    }


    /**
     * 在线性能预警开关总开关
     * @return 是否开启
     */
    public boolean getMasterSwitch() {
        return this.masterswitch;
    }

    /**
     * 业务包配置项
     * @return 返回json array，目前是List<Map<String, String>>
     */
    public ArrayList<Map<String, String>> getConfig() {
        return this.business;
    }


    public int getDuration() {
        return duration;
    }

    /**
     * business may be null; both isOnlineProfileEnabled methods then return false.
     */
    public OnlineProfileConfig(boolean masterswitch,ArrayList<Map<String, String>> business,int duration) {
        this.masterswitch = masterswitch;
        this.business = business;
        this.duration = duration;
    }

    /**
     * 判断某个 bundle 的 component 是否开启
     * @return 是否开启
     */
    public boolean isOnlineProfileEnabled(String bundle,String component, String businessVersion) {
        // Any null or empty argument gives false. businessVersion is checked only here and is
        // never matched against the entries.
        if(TextUtils.isEmpty(bundle)||TextUtils.isEmpty(component)||TextUtils.isEmpty(businessVersion)){
            return false;
        }
        ArrayList<Map<String, String>> config = getConfig();
        boolean masterSwitch = getMasterSwitch();
        if(!masterSwitch||config==null||config.isEmpty()){
            return false;
        }
        for (int i = 0; i < config.size(); i++) {
            Map<String, String> map = config.get(i);
            // Example: with entries [{bundle:a, component:x}], arguments (a, x, 1) return true and
            // (a, y, 1) return false. An entry missing either key never matches, because equals on
            // a non-null string against null is false.
            if(bundle.equals(map.get("bundle"))&&component.equals(map.get("component"))){
                return true;
            }
        }
        return false;
    }
}
