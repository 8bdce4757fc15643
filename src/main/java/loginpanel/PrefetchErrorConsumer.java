/*
 * Rx error consumer for the number prefetch. Whatever the error, it only closes the loading dialog
 * it holds and opens no login.
 */
package loginpanel;

import com.velbeno.gifshow.fragment.ProgressFragment;

/** The number prefetch failed: only the loading dialog closes. */
public final class PrefetchErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public final ProgressFragment fragment;

    public PrefetchErrorConsumer(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable error) {
        // dismissAllowingStateLoss still closes after the host has saved its state.
        this.fragment.dismissAllowingStateLoss();
    }
}
