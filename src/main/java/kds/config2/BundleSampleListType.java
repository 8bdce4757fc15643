package kds.config2;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Gives BundleSampleListConfig the List<? extends String> runtime Type for Gson.
 */
public final class BundleSampleListType extends TypeToken<List<? extends String>> {}
