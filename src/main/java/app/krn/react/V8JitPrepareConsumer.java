package app.krn.react;

import com.kuaishou.krn.instance.BaseJsExecutorType;
import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

import config.ExecutorConfig;

import io.reactivex.functions.Consumer;

public final class V8JitPrepareConsumer implements Consumer {

    public final KrnHub host;
    /**
     * Engine id passed unchanged to createCoreInstance; it may be null since it is a boxed Long.
     */
    public final Long engineId;

    public V8JitPrepareConsumer(KrnHub krnHub, Long engineId) {
        host = krnHub;
        this.engineId = engineId;
    }

    @Override
    public final void accept(Object obj) {
        KrnHub krnHub = host;
        Long engineId = this.engineId;
        Boolean bool = (Boolean) obj;
        if (!PatchProxy.applyVoidThreeRefsWithListener(krnHub, engineId, bool, null, KrnHub.class, "36")) {
            Intrinsics.checkNotNullParameter(krnHub, "this$0");
            krnHub.log("prepare v8Library end and start prepare V8_JIT");
            // The Boolean is never read, so creation runs for both true and false. The executor
            // config passes false and createCoreInstance gets true.
            krnHub.createCoreInstance(engineId, new ExecutorConfig(BaseJsExecutorType.Type.V8_JIT, false), true);
            PatchProxy.onMethodExit(KrnHub.class, "36");
        }
    }
}
