package sharelib;

import model.Panel;

/** Told how a forward through a panel element went, and how its error is classed. */
public interface ForwardListener<T> {

    int getErrorType(Throwable error);

    default void onForwarded(T conf, Panel.OperationInfo element) {
    }

    default void onForwardFailed(T conf, Panel.OperationInfo element, Throwable error) {
    }

    /** The hook key of the default bodies. */
    final class DefaultImpls {
        private DefaultImpls() {
        }
    }
}
