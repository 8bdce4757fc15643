package oi;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Stand-in for ML Kit's obfuscated Cleaner thread body: waits on the queue and cleans each
 * collected reference, until no reference is left.
 */
public final class n_2 implements Runnable {
    private final ReferenceQueue queue;
    private final Set references;

    public n_2(ReferenceQueue queue, Set references) {
        this.queue = queue;
        this.references = references;
    }

    @Override
    public void run() {
        while (!references.isEmpty()) {
            try {
                ((q_2) queue.remove()).clean();
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
