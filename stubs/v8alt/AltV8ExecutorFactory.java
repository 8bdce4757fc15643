// Stands in for the alternative V8 JIT executor factory. No JS engine runs in this build.
package v8alt;

import v8jit.V8ExecutorFactory;

public class AltV8ExecutorFactory extends V8ExecutorFactory {
    public AltV8ExecutorFactory(String traceFile, boolean renderEnabled, boolean createSnapshot, boolean disableThirdStack) {
        super(traceFile, renderEnabled, createSnapshot, disableThirdStack);
    }

    public AltV8ExecutorFactory(boolean createSnapshot, boolean disableThirdStack) {
        super(createSnapshot, disableThirdStack);
    }
}
