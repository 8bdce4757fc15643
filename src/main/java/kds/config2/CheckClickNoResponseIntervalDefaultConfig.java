/*
 * Reads the integer checkClickNoResponseInterval from the experiment config with a default of 5,
 * behind a patch check, as a zero-argument function singleton.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CheckClickNoResponseIntervalDefaultConfig extends Lambda<Integer> implements Function0<Integer> {
    public static final CheckClickNoResponseIntervalDefaultConfig INSTANCE = new CheckClickNoResponseIntervalDefaultConfig();

    @Override
    @NotNull
    public final Integer invoke() {
        Object o = PatchProxy.apply(this, CheckClickNoResponseIntervalDefaultConfig.class, "1");
        if (o != PatchProxyResult.class) {
            return (Integer) o;
        }
        // This is the same key as CheckClickNoResponseIntervalConfig but with default 5 instead of
        // 600, so a configured value makes both return the same number.
        return ExpConfig.INSTANCE.getInt("checkClickNoResponseInterval", 5);
    }

    public CheckClickNoResponseIntervalDefaultConfig() {
        super(0);
    }
}
