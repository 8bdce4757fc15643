/*
 * Supplies the white list used for dispatching view updates on the UI thread. It reads the value
 * from the experiment config as a DispatchViewUpdateWhiteList, which is parsed through a Gson type
 * token.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import app.config.exp.ExpConfig;

public final class DispatchViewUpdateOnUIWhiteList extends Lambda<DispatchViewUpdateWhiteList> implements Function0<DispatchViewUpdateWhiteList> {
    public static final DispatchViewUpdateOnUIWhiteList INSTANCE = new DispatchViewUpdateOnUIWhiteList();

    public DispatchViewUpdateOnUIWhiteList() {
        super(0);
    }

    /**
     * Returns the proxy's object when it supplies one. Otherwise it reads the config key, falling
     * back to a white list built from an empty list.
     */
    @NotNull
    @Override
    public final DispatchViewUpdateWhiteList invoke() {
        Object apply = PatchProxy.apply(this, DispatchViewUpdateOnUIWhiteList.class, "1");
        return (apply != PatchProxyResult.class) ? (DispatchViewUpdateWhiteList) apply :
                ExpConfig.INSTANCE.getValue("KdsEnableDispatchViewUpdateOnUIWhiteList",
                new DispatchViewUpdateWhiteListToken().getType(), new DispatchViewUpdateWhiteList(
                        CollectionsKt.emptyList()
                ));
    }
}
