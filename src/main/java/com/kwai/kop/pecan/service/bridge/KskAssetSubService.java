/*
 * Reports whether sub-assets are supported by reading the flag from the PreloadConfig singleton on
 * each call; a non-sentinel PatchProxy result overrides it.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import ksk.service.KskAssetSubService2;

import preload.PreloadConfig;

@Keep
public final class KskAssetSubService implements KskAssetSubService2 {

    @Override
    public boolean supportSub() {
        Object apply = PatchProxy.apply(this, KskAssetSubService.class, "1");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        return PreloadConfig.Companion.getInstance().isSupportSub();
    }
}
