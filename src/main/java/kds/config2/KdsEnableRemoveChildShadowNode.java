/*
 * Reads whether child shadow node removal is enabled from the experiment config, true by default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KdsEnableRemoveChildShadowNode extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KdsEnableRemoveChildShadowNode INSTANCE = new KdsEnableRemoveChildShadowNode();

    public KdsEnableRemoveChildShadowNode() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // Returns the proxy's object unless it equals the PatchProxyResult.class marker, in which
        // case the KdsEnableRemoveChildShadowNode key is read.
        Object apply = PatchProxy.apply(this, KdsEnableRemoveChildShadowNode.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("KdsEnableRemoveChildShadowNode", true);
    }
}
