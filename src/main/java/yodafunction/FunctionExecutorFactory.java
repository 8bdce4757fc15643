package yodafunction;

/**
 * Makes the native function that answers one registered bridge command, once per call.
 */
public interface FunctionExecutorFactory {
    FunctionExecutor create();
}
