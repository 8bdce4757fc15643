package sound;

import com.kwai.framework.init.InitModule;
import supplier.ModuleSupplier;

/**
 * The IOC plugin -1079301847 that the init registry (app.init.InitModuleRegistry) asks for a start-up
 * module. Which work that module did is not known from the program, so it hands none: the registry
 * skips the position.
 */
public class SoundHost implements ModuleSupplier {
    @Override
    public InitModule getPrimaryModule() {
        return null;
    }

    @Override
    public InitModule getSecondaryModule() {
        return null;
    }
}
