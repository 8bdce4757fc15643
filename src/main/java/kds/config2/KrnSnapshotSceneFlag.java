/*
 * Reads the krn_snapshot_scene experiment as an int whose default is the ordinal of
 * SnapshotScene.ALL, exposed as a zero-argument Kotlin function singleton.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kuaishou.krn.instance.KrnReactInstanceBuilder;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnSnapshotSceneFlag extends Lambda<Integer> implements Function0<Integer> {

    public final static KrnSnapshotSceneFlag INSTANCE = new KrnSnapshotSceneFlag();

    public KrnSnapshotSceneFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Integer invoke() {
        // Non-sentinel PatchProxy results override the lookup.
        Object proxy = PatchProxy.apply(this, KrnSnapshotSceneFlag.class, "1");
        // The default follows enum declaration order: if ALL were declared third, the default
        // would be 2, so reordering the enum changes it.
        return proxy != PatchProxyResult.class ? (Integer) proxy : (Integer) ExpConfig.INSTANCE.getInt("krn_snapshot_scene", KrnReactInstanceBuilder.SnapshotScene.ALL.ordinal());
    }
}
