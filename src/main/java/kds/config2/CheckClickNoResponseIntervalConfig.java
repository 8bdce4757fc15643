/*
 * Reads the integer checkClickNoResponseInterval from the experiment config, defaulting to 600
 * when the key is absent, as a zero-argument function.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CheckClickNoResponseIntervalConfig extends Lambda<Integer> implements Function0<Integer> {
    public static final CheckClickNoResponseIntervalConfig INSTANCE = new CheckClickNoResponseIntervalConfig();

    @Override
    @NotNull
    public final Integer invoke() {
        Object o = PatchProxy.apply(this, CheckClickNoResponseIntervalConfig.class, "1");
        if (o != PatchProxyResult.class) {
            return (Integer) o;
        }
        // CheckClickNoResponseIntervalDefaultConfig reads this same key with default 5, so the two
        // return different numbers only when the key is not set.
        return ExpConfig.INSTANCE.getInt("checkClickNoResponseInterval", 600);
    }

    public CheckClickNoResponseIntervalConfig() {
        super(0);
    }
}
