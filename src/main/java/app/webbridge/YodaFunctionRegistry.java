/*
 * A deprecated singleton whose only job is to forward function registrations, by name and
 * namespace, to Yoda.get().registerFunction.
 */
package app.webbridge;

import com.kwai.yoda.Yoda;

import yodafunction.FunctionExecutorFactory;

@Deprecated
public class YodaFunctionRegistry {
    public static YodaFunctionRegistry getInstance() {
        return InstanceHolder.instance;
    }

    @Deprecated
    public void registerFunction2(String name, String namespace,
                                  FunctionExecutorFactory executorFactory) {
        Yoda.get().registerFunction(name, namespace, executorFactory);
    }


    /**
     * Holder idiom: the instance is created when the JVM first initializes this class, which
     * happens on first access through getInstance.
     */
    public static class InstanceHolder {

        public static final YodaFunctionRegistry instance = new YodaFunctionRegistry();
    }
}
