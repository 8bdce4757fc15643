/*
 * Startup module in launch phase 0 whose execute does nothing.
 */
package com.kwai.llmerchant.home.init;

import com.kwai.framework.init.BaseInitModule;

public class LLHomeInitModule extends BaseInitModule {

    @Override
    public int getLaunchPhase() {
        return 0;
    }

    @Override
    public void execute() {
    }
}
