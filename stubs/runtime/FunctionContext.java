// Stands in for the FlyWheel script engine's call context (the engine is not served): what a
// callback hands back to the script, here its result.
package runtime;

public class FunctionContext {
    private final Object result;

    FunctionContext(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }

    public static class Builder {
        private Object result;

        /** Starts from the given context (or none), keeping its result until one is set. */
        public Builder(FunctionContext base) {
            this.result = base == null ? null : base.result;
        }

        public Builder setResult(Object result) {
            this.result = result;
            return this;
        }

        public FunctionContext build() {
            return new FunctionContext(result);
        }
    }
}
