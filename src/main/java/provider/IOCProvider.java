package provider;

import com.smile.gifshow.annotation.plugin.Factory;

/**
 * The generated table of implementations by numeric id: singletons (services), interface
 * implementations and plugins. Each create method returns null for an id it does not know.
 */
public interface IOCProvider {

    void preloadClass();

    void preloadInstance();

    Factory createSingleton(Integer id);

    Factory createImpl(Integer id);

    Factory createPlugin(Integer id);
}
