/*
 * Gson target for a request description. Each public field is filled from the JSON key named in
 * its SerializedName annotation. Together they hold a url, a method, headers, params, bundle and
 * business identifiers, a pre-request timeout and two lists of untyped callback maps. Keys missing
 * from the JSON leave object fields null and the timeout at 0.
 */
package kds.network;

import java.util.ArrayList;
import java.util.Map;

public class JsRequestConfig {

    @com.google.gson.annotations.SerializedName("onComplete")
    public ArrayList<Map<String, Object>> onComplete;

    @com.google.gson.annotations.SerializedName("onDone")
    public ArrayList<Map<String, Object>> onDone;
    @com.google.gson.annotations.SerializedName("url")
    public String mUrl;

    @com.google.gson.annotations.SerializedName("bundleId")
    public String mBundleId;

    @com.google.gson.annotations.SerializedName("businessName")
    public String mBusinessname;

    @com.google.gson.annotations.SerializedName("preRequestTimeout")
    public int mPreRequestTimeout;

    @com.google.gson.annotations.SerializedName("method")
    public String mMethod;

    @com.google.gson.annotations.SerializedName("headers")
    public Map<String, String> mHeaders;

    @com.google.gson.annotations.SerializedName("params")
    public Map<String, Object> mParams;
}
