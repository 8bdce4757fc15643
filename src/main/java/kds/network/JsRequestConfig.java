package kds.network;

import java.util.ArrayList;
import java.util.Map;

/**
 * Public fields carry the string keys in their annotations. An unset preRequestTimeout stays 0.
 */
public class JsRequestConfig {

    @gi.c_2("onComplete")
    public ArrayList<Map<String, Object>> onComplete;

    @gi.c_2("onDone")
    public ArrayList<Map<String, Object>> onDone;
    @gi.c_2("url")
    public String mUrl;

    @gi.c_2("bundleId")
    public String mBundleId;

    @gi.c_2("businessName")
    public String mBusinessname;

    @gi.c_2("preRequestTimeout")
    public int mPreRequestTimeout;

    @gi.c_2("method")
    public String mMethod;

    @gi.c_2("headers")
    public Map<String, String> mHeaders;

    @gi.c_2("params")
    public Map<String, Object> mParams;
}
