package bridge;

/**
 * A bridge module known by its module name (e.g. "social"), which is the namespace pages call
 * its methods under.
 */
public interface BridgeApi extends BridgeModule {
    String getModuleName();

    /** The module name under the name that the pay bridge declares it (app.pay.PayApi). */
    default String getBizType() {
        return getModuleName();
    }

    @Override
    default String getNamespace() {
        return getModuleName();
    }
}
