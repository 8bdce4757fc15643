package com.kwai.framework.init;

import java.util.Collection;

/**
 * Supplies every start-up module of the program (the generated app.init.InitModuleRegistry).
 */
public abstract class InitModuleProvider {

    public abstract Collection<InitModule> getModules();
}
