// Stands in for the FlyWheel script engine's script callback (the engine is not served): the
// script function that a native call answers.
package runtime;

public interface Callback {
    void onResult(FunctionContext context, String name);
}
