package bar;

import com.kwai.framework.init.InitModule;
import configmodule.ConfigModuleProvider;

/**
 * The IOC plugin 1661716883 that the init registry (app.init.InitModuleRegistry) asks for a start-up
 * module. Which work that module did is not known from the program, so it hands none: the registry
 * skips the position.
 */
public class BarHost implements ConfigModuleProvider {
    @Override
    public InitModule getProvidedModule() {
        return null;
    }
}
