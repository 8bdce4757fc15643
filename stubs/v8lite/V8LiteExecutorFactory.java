// Stands in for the V8 lite engine's executor factory. No JS engine runs in this build: create()
// gives an executor that only tells its type.
package v8lite;

import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.JavaScriptExecutorFactory;

import v8jit.V8ExecutorFactory;

public class V8LiteExecutorFactory implements JavaScriptExecutorFactory {
    public V8LiteExecutorFactory(boolean createSnapshot, boolean disableThirdStack) {
    }

    @Override
    public JavaScriptExecutor create() {
        return new V8ExecutorFactory.TypedExecutor(JavaScriptExecutor.Type.V8_LITE);
    }

    @Override
    public void startSamplingProfiler() {
    }

    @Override
    public void stopSamplingProfiler(String filename) {
    }
}
