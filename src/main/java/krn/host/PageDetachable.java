package krn.host;

/**
 * A KRN page view that lets go of its listeners when it is taken off its host.
 */
public interface PageDetachable {
    void onDetach();
}
