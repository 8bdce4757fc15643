package poiconfig;

import com.google.gson.JsonObject;

/** The POI SDK's start settings, read from the switch "PoiSdkInitCfg". */
public class PoiSdkInitConfig {
    public JsonObject galdaNiaConfigModel;

    @Override
    public String toString() {
        return "PoiSdkInitConfig{galdaNiaConfigModel=" + galdaNiaConfigModel + "}";
    }
}
