package kds.config2;

import app.config.exp.ExpConfig;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies KdsConfig.checkRejectPromiseBelowApi26: the experiment switch of the same name, off when unset. Nothing reads
 * the value yet.
 */
public final class CheckRejectPromiseBelowApi26 extends Lambda<Boolean> implements Function0<Boolean> {

    public static final CheckRejectPromiseBelowApi26 INSTANCE = new CheckRejectPromiseBelowApi26();

    public CheckRejectPromiseBelowApi26() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        return ExpConfig.INSTANCE.getBoolean("checkRejectPromiseBelowApi26", false);
    }
}
