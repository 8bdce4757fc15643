package kds.config2;

import app.config.exp.ExpConfig;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies KdsConfig.classForNameHookFlag: the experiment switch of the same name, off when unset. Nothing reads
 * the value yet.
 */
public final class ClassForNameHookFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public static final ClassForNameHookFlag INSTANCE = new ClassForNameHookFlag();

    public ClassForNameHookFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        return ExpConfig.INSTANCE.getBoolean("classForNameHookFlag", false);
    }
}
