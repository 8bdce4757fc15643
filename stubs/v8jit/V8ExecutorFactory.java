// Stands in for the V8 JIT engine's executor factory. No JS engine runs in this build: create()
// gives an executor that only tells its type.
package v8jit;

import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.JavaScriptExecutorFactory;

public class V8ExecutorFactory implements JavaScriptExecutorFactory {
    public V8ExecutorFactory(String traceFile, boolean renderEnabled, boolean createSnapshot, boolean disableThirdStack) {
    }

    public V8ExecutorFactory(boolean createSnapshot, boolean disableThirdStack) {
    }

    @Override
    public JavaScriptExecutor create() {
        return new TypedExecutor(JavaScriptExecutor.Type.V8);
    }

    @Override
    public void startSamplingProfiler() {
    }

    @Override
    public void stopSamplingProfiler(String filename) {
    }

    /** An engine stand-in of one type. */
    public static final class TypedExecutor extends JavaScriptExecutor {
        private final Type type;

        public TypedExecutor(Type type) {
            this.type = type;
        }

        @Override
        public Type getType() {
            return type;
        }
    }
}
