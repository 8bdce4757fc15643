package reload;

import com.kwai.framework.init.InitModule;
import webmodule.WebModuleProvider;

/**
 * The IOC plugin -634089372 that the init registry (app.init.InitModuleRegistry) asks for a start-up
 * module. Which work that module did is not known from the program, so it hands none: the registry
 * skips the position.
 */
public class ReloadManager implements WebModuleProvider {
    @Override
    public InitModule getWebModule() {
        return null;
    }
}
