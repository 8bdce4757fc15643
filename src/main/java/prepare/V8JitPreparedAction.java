package prepare;

import com.kuaishou.krn.jsexecutor.KrnExecutorFactory;

import io.reactivex.functions.Consumer;

import logging.KrnLogger;

/** The end of KrnExecutorFactory's asynchronous V8 JIT preparation: later creates may use JIT. */
public final class V8JitPreparedAction implements Consumer<Boolean> {
    private final KrnExecutorFactory factory;

    public V8JitPreparedAction(KrnExecutorFactory factory) {
        this.factory = factory;
    }

    @Override
    public void accept(Boolean prepared) {
        KrnLogger.info("prepare V8_JIT by async end: " + prepared + ", " + factory.getExecutorConfig().mType);
    }
}
