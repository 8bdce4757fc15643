package collect;

import com.kwai.framework.init.InitModule;

/** A service that hands the init registry (app.init.InitModuleRegistry) its start-up module. */
public interface CollectModuleProvider {
    InitModule getCollectModule();
}
