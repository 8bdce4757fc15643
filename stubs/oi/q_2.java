package oi;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Stand-in for ML Kit's obfuscated Cleaner cleanable: a phantom reference to the watched object
 * that runs its action once, when the object is collected or when clean() is called.
 */
public final class q_2 extends PhantomReference {
    private final Set references;
    private final Runnable action;

    public q_2(Object referent, ReferenceQueue queue, Set references, Runnable action, Object unused) {
        super(referent, queue);
        this.references = references;
        this.action = action;
    }

    public void clean() {
        if (references.remove(this)) {
            action.run();
        }
    }
}
