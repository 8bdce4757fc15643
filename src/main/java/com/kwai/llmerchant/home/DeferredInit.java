/*
 * Runnable singleton that, unless PatchProxy takes the call, gets the InitManager from
 * ServiceLocator and runs its init; LLHomeActivity posts it 5000 ms after creation.
 */
package com.kwai.llmerchant.home;

import com.kwai.robust.PatchProxy;

import com.kwai.framework.init.InitManager;

import service.ServiceLocator;

public final class DeferredInit implements Runnable {
    public static final DeferredInit INSTANCE = new DeferredInit();

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, DeferredInit.class, "1")) {
            return;
        }
        ((InitManager) ServiceLocator.get(-2118755940)).init();
    }
}
