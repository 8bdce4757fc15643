package com.kuaishou.gifshow.v8;

import com.kwai.framework.init.InitModule;

/**
 * Start-up module of the V8 engine plugin.
 */
public class V8EngineInitModule extends InitModule {
}
