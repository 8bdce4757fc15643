/*
 * Fetches the krnEnableTextInputFixed experiment as a PageSwitchConfig, writes it to KrnLogger and
 * returns it through a Kotlin Function0 singleton; TextInputFixedTypeToken carries the generic
 * type for ExpConfig.getValue.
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

public final class KrnTextInputFixedConfig extends Lambda<PageSwitchConfig> implements Function0<PageSwitchConfig> {

    public final static KrnTextInputFixedConfig INSTANCE = new KrnTextInputFixedConfig();

    public KrnTextInputFixedConfig() {
        super(0);
    }

    @Override
    @NotNull
    public final PageSwitchConfig invoke() {
        Object proxy = PatchProxy.apply(this, KrnTextInputFixedConfig.class, "1");
        if (proxy != PatchProxyResult.class) {
            return (PageSwitchConfig) proxy;
        }
        // The default PageSwitchConfig is constructed on every call, whether or not it ends up
        // used.
        PageSwitchConfig value = ExpConfig.INSTANCE.getValue("krnEnableTextInputFixed", new TextInputFixedTypeToken().getType(), new PageSwitchConfig());
        // One info log per invoke; a PatchProxy override returns earlier and logs nothing.
        KrnLogger.i("key=krnEnableTextInputFixed value=" + value);
        return value;
    }
}
