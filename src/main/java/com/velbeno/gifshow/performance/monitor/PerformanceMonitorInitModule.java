package com.velbeno.gifshow.performance.monitor;

import com.kwai.framework.init.InitModule;

/**
 * A start-up module of the init registry (app.init.InitModuleRegistry); its work is done elsewhere
 * in this program or by an outside engine that is not here, so it has nothing to run.
 */
public class PerformanceMonitorInitModule extends InitModule {
}
