/*
 * Computes the value cached in KskManager.fixLoadLeakEnabled: a boolean read from the asset store
 * of the config that getLazyConfig returns, with true passed as the default.
 */
package com.kwai.kop.pecan;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("unused")
public final class FixLoadLeakSwitch extends Lambda<Boolean> implements Function0<Boolean> {

    public static final FixLoadLeakSwitch INSTANCE = new FixLoadLeakSwitch();

    public FixLoadLeakSwitch() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        Object result = PatchProxy.apply(this, FixLoadLeakSwitch.class, "1");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result);
        }
        // Reaching the config this way can start KskManager initialization through ConfigLoader on
        // first use.
        return KskManager.instance.getLazyConfig().getAssetStore().getBool("ksk_fix_load_leak", true);
    }
}
