package presenterstate;

/**
 * A presenter's state that may be cached and restored; it says whether it is still usable.
 */
public interface PresenterState {
    boolean isValid();
}
