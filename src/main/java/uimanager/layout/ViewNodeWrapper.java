package uimanager.layout;

/**
 * A root view that a React instance runs an application in, as its instance manager lists them.
 */
public interface ViewNodeWrapper {
    int getRootViewTag();
}
