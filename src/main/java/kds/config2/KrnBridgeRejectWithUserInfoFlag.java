/*
 * Returns the krnBridgeRejectWithUserInfo experiment flag through a singleton zero-argument
 * function, on by default.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KrnBridgeRejectWithUserInfoFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnBridgeRejectWithUserInfoFlag INSTANCE = new KrnBridgeRejectWithUserInfoFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        // A patch result other than the PatchProxyResult.class sentinel is cast to Boolean and
        // returned without reading the experiment.
        Object o = PatchProxy.apply(this, KrnBridgeRejectWithUserInfoFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        // Default true, so absent config keeps the flag on.
        return ExpConfig.INSTANCE.getBoolean("krnBridgeRejectWithUserInfo", true);
    }

    public KrnBridgeRejectWithUserInfoFlag() {
        super(0);
    }
}
