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

    public ExecutorConfig(BaseJsExecutorType.Type type, boolean isForceUsed) {
        this.mType = type;
        this.mIsForceUsed = isForceUsed;
    }
}
