/*
 * Declares retry and close actions for a fragment's owner to implement.
 */
package app.fragment.listener;

public interface FragmentActions {


    void onRetry();

    void onClose();
}
