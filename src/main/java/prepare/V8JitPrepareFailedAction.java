package prepare;

import com.kuaishou.krn.jsexecutor.KrnExecutorFactory;

import io.reactivex.functions.Consumer;

import logging.KrnLogger;

/** A failed asynchronous V8 JIT preparation of KrnExecutorFactory: logged; creates stay on lite. */
public final class V8JitPrepareFailedAction implements Consumer<Throwable> {
    private final KrnExecutorFactory factory;

    public V8JitPrepareFailedAction(KrnExecutorFactory factory) {
        this.factory = factory;
    }

    @Override
    public void accept(Throwable error) {
        KrnLogger.error("prepare V8_JIT by async fail, " + factory.getExecutorConfig().mType, error);
    }
}
