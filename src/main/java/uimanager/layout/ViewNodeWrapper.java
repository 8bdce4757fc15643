package uimanager.layout;

/**
 * A root view that a React instance runs an application in, as its instance manager lists them.
 */
public interface ViewNodeWrapper {
    int getRootViewTag();

    /** The KDS list the root belongs to (0 for none). */
    default int getKdsListViewId() {
        return 0;
    }

    /** Unmounts the application the root runs. */
    default void destroy() {
    }
}
