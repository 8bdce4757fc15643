package app.fragment;

/**
 * A fragment that says whether it is the active (visible, resumed) page.
 */
public interface ActiveFragment {
    boolean isActive();
}
