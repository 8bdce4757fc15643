package config;

import com.kuaishou.krn.instance.BaseJsExecutorType;

/**
 * Which JS engine an instance asks for, whether that choice is forced, and whether the engine
 * makes a snapshot (KrnExecutorFactory).
 */
public class ExecutorConfig {
    public final BaseJsExecutorType.Type mType;
    public final boolean mIsForceUsed;
    public boolean mIsCreateSnapshot;

    /** No engine asked for: the pool picks it. */
    public ExecutorConfig() {
        this(null, false);
    }

    public ExecutorConfig(BaseJsExecutorType.Type type, boolean isForceUsed) {
        this.mType = type;
        this.mIsForceUsed = isForceUsed;
    }
}
