/*
 * Turns each emitted item into one tick on the fragment's progress timer listener, and ignores the
 * item's value.
 */
package app.fragment.listener;

import com.velbeno.gifshow.fragment.ProgressFragment;

import io.reactivex.functions.Consumer;

public final class ProgressUpdateConsumer implements Consumer
{

    public final ProgressFragment fragment;

    public ProgressUpdateConsumer(ProgressFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object)
    {
        // The listener is fetched on each call, so ticks that arrive while no listener is set are
        // dropped.
        ProgressFragment.ProgressTimerListener listener = this.fragment.progressTimerListener;
        if (listener != null) {
            listener.onTimerTick();
        }
    }
}
