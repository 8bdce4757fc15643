package com.kwai.framework.init;

import com.kwai.framework.init.InitModule;

/** The start-up module that app.featureapi.PresenterHost hands for time-to-interactive tracking. */
public class TTIInitModule extends InitModule {
}
