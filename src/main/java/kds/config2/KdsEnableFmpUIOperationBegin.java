/*
 * Reads the KdsEnableFmpUIOperationBegin switch from the experiment config, defaulting to true.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

/**
 * Stateless Function0 wrapper. INSTANCE lets callers share one object, since invoke calls
 * getBoolean on every call.
 */
public final class KdsEnableFmpUIOperationBegin extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KdsEnableFmpUIOperationBegin INSTANCE = new KdsEnableFmpUIOperationBegin();

    public KdsEnableFmpUIOperationBegin () {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // The PatchProxyResult.class marker means there is no replacement value, so the config is
        // queried.
        Object apply = PatchProxy.apply(this, KdsEnableFmpUIOperationBegin.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("KdsEnableFmpUIOperationBegin", true);
    }
}
