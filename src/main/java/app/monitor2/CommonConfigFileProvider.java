/*
 * Adapts a CommonConfig's file provider to a one-argument Kotlin function: each invoke asks the
 * held config for its provider and forwards the path to it, returning the resulting File.
 */
package app.monitor2;

import java.io.File;

import app.monitor.CommonConfig;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CommonConfigFileProvider extends Lambda<File> implements Function1<String, File> {
    public final CommonConfig commonConfig;

    public CommonConfigFileProvider(CommonConfig commonConfig) {
        super(1);
        this.commonConfig = commonConfig;
    }

    @NotNull
    @Override
    public final File invoke(@NotNull String path) {
        return commonConfig.getFileProvider().invoke(path);
    }
}
