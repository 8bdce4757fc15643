package stagedecor;

import androidx.lifecycle.LifecycleOwner;

import com.velbeno.gifshow.page.cost.ServiceHolder;

/**
 * Stand-in for the stage-trace library's runnable decor: runs its task once the trace is bound to
 * an owner (at once when pinned to a trace that already has one).
 */
public class RunnableDecor extends ServiceHolder.Decor {
    private final Runnable runnable;

    public RunnableDecor(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAttach(LifecycleOwner owner) {
        runnable.run();
    }
}
