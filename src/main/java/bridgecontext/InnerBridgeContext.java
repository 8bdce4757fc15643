/*
 * Records one bridge call's namespace, method and params, fixed at construction, plus a result
 * that can be set later; plain getters read them back.
 */
package bridgecontext;

/** One bridge call as the page logger records it: namespace, method, params and result. */
public class InnerBridgeContext {
    private final String namespace;
    private final String methodName;
    private final Object params;
    /**
     * Stays null until setResult is called; a later call replaces it.
     */
    private Object result;

    public InnerBridgeContext(String namespace, String methodName, Object params) {
        this.namespace = namespace;
        this.methodName = methodName;
        this.params = params;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getMethodName() {
        return methodName;
    }

    public Object getParams() {
        return params;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
