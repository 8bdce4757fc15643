package social.holdout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import holdout.config.SocialHoldoutConfig;

import com.google.gson.annotations.SerializedName;

public class SolteDorStartUp {
    /**
     * The JSON key "solteDor", not the field name, decides what is read into this field.
     */
    @SerializedName("solteDor")
    public SocialHoldoutConfig mSolteDorConfig;

    @Override
    public String toString() {
        Object apply = PatchProxy.apply(this, SolteDorStartUp.class, "1");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "社交Holdout StartUp{mImConfigInfo=" + this.mSolteDorConfig + '}';
    }

}
