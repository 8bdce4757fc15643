// Stands in for the FlyWheel script engine's native-function type (the engine is not served and
// not rebuilt here): a named function of a fixed number of arguments that scripts can call.
package runtime;

public abstract class Function2 {
    private final String name;
    private final int argCount;

    public Function2(String name, int argCount) {
        this.name = name;
        this.argCount = argCount;
    }

    public String getName() {
        return name;
    }

    public abstract Object invoke(FunctionContext context, Object[] args);
}
