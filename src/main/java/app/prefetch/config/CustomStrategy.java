/*
 * Gson-read model; the map stays null when the JSON has no bizStrategies key.
 */
package app.prefetch.config;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** Strategies per business, keyed by its name. */
public class CustomStrategy {
    @SerializedName("bizStrategies")
    public Map<String, CommonStrategy> mBizStrategies;

    @Override
    public String toString() {
        // Each value prints through CommonStrategy.toString.
        return "CustomStrategy{mBizStrategies=" + mBizStrategies + "}";
    }
}
