package kds.config2;

import app.config.exp.ExpConfig;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies KdsConfig.runOnUiThreadTidConfig: the experiment switch of the same name, off when unset. Nothing reads
 * the value yet.
 */
public final class RunOnUiThreadTidConfig extends Lambda<Boolean> implements Function0<Boolean> {

    public static final RunOnUiThreadTidConfig INSTANCE = new RunOnUiThreadTidConfig();

    public RunOnUiThreadTidConfig() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        return ExpConfig.INSTANCE.getBoolean("runOnUiThreadTidConfig", false);
    }
}
