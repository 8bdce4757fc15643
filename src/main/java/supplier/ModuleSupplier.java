package supplier;

import com.kwai.framework.init.InitModule;

/** A service that hands the init registry (app.init.InitModuleRegistry) two start-up modules. */
public interface ModuleSupplier {
    InitModule getPrimaryModule();

    InitModule getSecondaryModule();
}
