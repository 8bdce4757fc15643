/*
 * Reads the useKrnViewFromRootTag switch from the experiment config, defaulting to true.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class UseKrnViewFromRootTag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final UseKrnViewFromRootTag INSTANCE = new UseKrnViewFromRootTag();

    public UseKrnViewFromRootTag() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // The proxy comes first: its object is returned unless it is the PatchProxyResult.class
        // marker, in which case getBoolean supplies the answer.
        Object apply = PatchProxy.apply(this, UseKrnViewFromRootTag.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("useKrnViewFromRootTag", true);
    }
}
