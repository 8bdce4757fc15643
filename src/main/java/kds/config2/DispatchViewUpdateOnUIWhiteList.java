package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import app.config.exp.ExpConfig;

/**
 * Supplies the whitelist stored under "KdsEnableDispatchViewUpdateOnUIWhiteList", decoded through
 * ExpConfig.getValue.
 */
public final class DispatchViewUpdateOnUIWhiteList extends Lambda<KdsEnableDispatchViewUpdateOnUIWhiteList> implements Function0<KdsEnableDispatchViewUpdateOnUIWhiteList> {
    public static final DispatchViewUpdateOnUIWhiteList INSTANCE = new DispatchViewUpdateOnUIWhiteList();

    public DispatchViewUpdateOnUIWhiteList() {
        super(0);
    }

    @NotNull
    @Override
    public final KdsEnableDispatchViewUpdateOnUIWhiteList invoke() {
        Object apply = PatchProxy.apply(this, DispatchViewUpdateOnUIWhiteList.class, "1");
        // The fallback passed is a new whitelist wrapping an empty list; both the token and this
        // fallback are allocated anew on every call.
        return (apply != PatchProxyResult.class) ? (KdsEnableDispatchViewUpdateOnUIWhiteList) apply :
                ExpConfig.INSTANCE.getValue("KdsEnableDispatchViewUpdateOnUIWhiteList",
                new DispatchViewUpdateWhiteListToken().getType(), new KdsEnableDispatchViewUpdateOnUIWhiteList(
                        CollectionsKt.emptyList()
                ));
    }
}
