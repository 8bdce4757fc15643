package kds.config2;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken keeps Map<String, ? extends Double> readable at runtime for Gson.
 */
public final class BundleSampleRatioMapType extends TypeToken<Map<String, ? extends Double>> {}
