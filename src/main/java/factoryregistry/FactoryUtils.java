package factoryregistry;

import com.smile.gifshow.annotation.plugin.Factory;

/**
 * Finds a factory by numeric id and kind in the program's IOC table (see app.registry.FactoryUtils).
 */
public final class FactoryUtils {

    private FactoryUtils() {
    }

    public static Factory createFactory(Integer id, int kind) {
        return app.registry.FactoryUtils.create(id, kind);
    }
}
