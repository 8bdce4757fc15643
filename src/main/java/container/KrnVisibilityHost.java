package container;

/**
 * A page told whether it is visible.
 */
public interface KrnVisibilityHost {
    void setPageVisible(boolean visible);
}
