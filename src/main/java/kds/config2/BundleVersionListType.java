package kds.config2;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken keeps List<? extends String> readable at runtime for Gson.
 */
public final class BundleVersionListType extends TypeToken<List<? extends String>> {}
