package material;

import materialrepo.MaterialCacheKey;
import materialrepo.MaterialRepository;

/** Creates the material repositories of the modules that list remote materials. */
public final class MaterialConfig {
    public static final MaterialConfig INSTANCE = new MaterialConfig();

    private MaterialConfig() {
    }

    public MaterialRepository createRepository(MaterialCacheKey key) {
        return new MaterialRepository(key);
    }

    /** The form that the Kotlin default arguments compile to. */
    public static MaterialRepository createRepository(MaterialConfig config, MaterialCacheKey key, Object unused, int defaults, Object marker) {
        return config.createRepository(key);
    }
}
