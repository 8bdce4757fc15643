package kds.config2;

import app.config.exp.ExpConfig;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies KdsConfig.krnCsOnFontLoadFlag: the experiment switch of the same name, off when unset. Nothing reads
 * the value yet.
 */
public final class KrnCsOnFontLoadFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public static final KrnCsOnFontLoadFlag INSTANCE = new KrnCsOnFontLoadFlag();

    public KrnCsOnFontLoadFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        return ExpConfig.INSTANCE.getBoolean("krnCsOnFontLoadFlag", false);
    }
}
