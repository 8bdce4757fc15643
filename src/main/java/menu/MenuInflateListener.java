package menu;

/**
 * Follows one inflation of a side menu: whether it completed or was cancelled.
 */
public class MenuInflateListener {
    public boolean cancelled;
    public boolean completed;
}
