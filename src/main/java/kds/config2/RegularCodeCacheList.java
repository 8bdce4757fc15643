/*
 * Supplies the krnRegularCodeCacheList string list, parsed from the experiment config through a
 * Gson type token, with an empty list as default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import app.config.exp.ExpConfig;

public final class RegularCodeCacheList extends Lambda<List<? extends String>> implements Function0<List<? extends String>> {
    public static final RegularCodeCacheList INSTANCE = new RegularCodeCacheList();

    public RegularCodeCacheList() {
        super(0);
    }

    /**
     * invoke narrows the declared List<? extends String> to List<String>. The proxy object is cast
     * to a raw List, which checks only that it is a List, not its elements.
     */
    @NotNull
    @Override
    public final List<String> invoke() {
        Object apply = PatchProxy.apply(this, RegularCodeCacheList.class, "1");
        return (apply != PatchProxyResult.class) ? (List)apply :
                ExpConfig.INSTANCE.getValue("krnRegularCodeCacheList",
                        new RegularCodeCacheListToken().getType(), CollectionsKt.emptyList());
    }
}
