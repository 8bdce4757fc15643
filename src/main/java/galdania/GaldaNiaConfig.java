package galdania;

import com.google.gson.JsonObject;

/** The nearby-POI (GaldaNia) settings that the POI SDK's init config carries. */
public final class GaldaNiaConfig {
    /** Set when the POI SDK starts with a "PoiSdkInitCfg" switch value; null until then. */
    public static JsonObject configModel;

    private GaldaNiaConfig() {
    }
}
