/*
 * Switch for the weak view tag manager, read from the experiment config and true by default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KrnUseWeakViewTagManager extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnUseWeakViewTagManager INSTANCE = new KrnUseWeakViewTagManager();

    public KrnUseWeakViewTagManager() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // The key krn_use_weak_view_tag_manager is in snake case. It is read only when the proxy
        // returns the PatchProxyResult.class marker.
        Object apply = PatchProxy.apply(this, KrnUseWeakViewTagManager.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("krn_use_weak_view_tag_manager", true);
    }
}
