/*
 * Runnable that asks the KeyConfigManager from ServiceLocator to fetch the key config for the
 * stored RequestTiming, then subscribes with consumers that only log the outcome.
 */
package com.kwai.framework.network.keyconfig;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.robust.PatchProxy;

import service.ServiceLocator;

public final class FetchKeyConfigTask implements Runnable {

    public final RequestTiming timing;

    public FetchKeyConfigTask(RequestTiming requestTiming) {
        this.timing = requestTiming;
    }

    @Override
    public final void run() {
        // The Disposable from subscribe is not kept, so nothing here can cancel the request once
        // it starts.
        if (!PatchProxy.applyVoid(this, FetchKeyConfigTask.class, "1")) {
            ((KeyConfigManager) ServiceLocator.get(910572950)).requestKeyConfig(this.timing).subscribe(LoginSuccessConsumer.INSTANCE, LoginFailureConsumer.INSTANCE);
        }
    }
}
