/*
 * Gson model for the HTTP DNS switch, holding resolveConfig as raw JSON and httpDnsLogRatio.
 * Unless PatchProxy.applyVoid returns true, the constructor sets the ratio to 0.0001, which Gson
 * keeps when the field is missing.
 */
package httpdns.config;

import com.kwai.robust.PatchProxy;

import com.google.gson.JsonObject;

public class HttpDnsSwitchConfig {
    @com.google.gson.annotations.SerializedName("resolveConfig")
    public JsonObject mResolveConfig;

    @com.google.gson.annotations.SerializedName("httpDnsLogRatio")
    public float mHttpDnsLogRatio;

    public HttpDnsSwitchConfig() {
        if (PatchProxy.applyVoid(this, HttpDnsSwitchConfig.class, "1")) {
            return;
        }
        mHttpDnsLogRatio = 0.0001f;
    }
}
