package banner;

import com.kwai.framework.init.InitModule;
import collect.CollectModuleProvider;

/**
 * The IOC plugin -1842031987 that the init registry (app.init.InitModuleRegistry) asks for a start-up
 * module. Which work that module did is not known from the program, so it hands none: the registry
 * skips the position.
 */
public class BannerHost implements CollectModuleProvider {
    @Override
    public InitModule getCollectModule() {
        return null;
    }
}
