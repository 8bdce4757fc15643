/*
 * Reads the integer checkClickNoResponseMinInterval from the experiment config, defaulting to 2,
 * and returns it from invoke unless a patch result takes its place.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CheckClickNoResponseMinIntervalConfig extends Lambda<Integer> implements Function0<Integer> {
    public static final CheckClickNoResponseMinIntervalConfig INSTANCE = new CheckClickNoResponseMinIntervalConfig();

    @Override
    @NotNull
    public final Integer invoke() {
        Object o = PatchProxy.apply(this, CheckClickNoResponseMinIntervalConfig.class, "1");
        if (o != PatchProxyResult.class) {
            return (Integer) o;
        }
        // The value is returned as configured, and callers see 2 only when the key is missing.
        return ExpConfig.INSTANCE.getInt("checkClickNoResponseMinInterval", 2);
    }

    public CheckClickNoResponseMinIntervalConfig() {
        super(0);
    }
}
