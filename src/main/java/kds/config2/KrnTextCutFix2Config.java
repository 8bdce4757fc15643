/*
 * Loads the krnEnableTextCutFix2 experiment as a PageSwitchConfig object, logs it and returns it
 * from a zero-argument Kotlin function singleton; TextCutFix2TypeToken supplies the generic type
 * ExpConfig uses to build the object.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import logging.KrnLogger;
import pageconfig.PageSwitchConfig;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnTextCutFix2Config extends Lambda<PageSwitchConfig> implements Function0<PageSwitchConfig> {

    public final static KrnTextCutFix2Config INSTANCE = new KrnTextCutFix2Config();

    public KrnTextCutFix2Config() {
        super(0);
    }

    @Override
    @NotNull
    public final PageSwitchConfig invoke() {
        Object proxy = PatchProxy.apply(this, KrnTextCutFix2Config.class, "1");
        if (proxy != PatchProxyResult.class) {
            return (PageSwitchConfig) proxy;
        }
        // A new PageSwitchConfig is built as the default on every call, whether or not it ends up
        // used.
        PageSwitchConfig value = ExpConfig.INSTANCE.getValue("krnEnableTextCutFix2", new TextCutFix2TypeToken().getType(), new PageSwitchConfig());
        // String concatenation relies on PageSwitchConfig's toString, and each invoke that reaches
        // here writes one info line.
        KrnLogger.i("key=krnEnableTextCutFix2 value=" + value);
        return value;
    }
}
