package navigation;

import com.kwai.framework.init.InitModule;
import source.ModuleSource;

/**
 * The IOC plugin -288137239 that the init registry (app.init.InitModuleRegistry) asks for a start-up
 * module. Which work that module did is not known from the program, so it hands none: the registry
 * skips the position.
 */
public class RouteHost implements ModuleSource {
    @Override
    public InitModule getModule() {
        return null;
    }
}
