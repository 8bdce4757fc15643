package preload;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * The switch "KdsPreloadPreloadBundlePreLoadList": the bundle ids to preload, by scene.
 */
public class PreloadListTypeToken extends TypeToken<Map<String, List<String>>> {
}
