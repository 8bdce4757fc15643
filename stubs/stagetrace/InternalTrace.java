package stagetrace;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the stage-trace library: a trace as the pool keeps it, bound to at most one owner.
 */
public interface InternalTrace extends StageTrace {
    String getName();

    LifecycleOwner getOwner();

    boolean isAttached();

    void attachTo(LifecycleOwner owner);

    void clean();
}
