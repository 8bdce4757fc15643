package kds.config2;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken keeps List<? extends BundleInfo> readable at runtime for Gson.
 */
public final class BundleInfoListType extends TypeToken<List<? extends BundleInfo>> {}
