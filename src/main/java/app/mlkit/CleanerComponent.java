/*
 * Firebase component factory that builds an oi.a_2 and adds to its set b a q_2 made from its queue
 * a, that set and o_2.b. It then starts a thread "MlKitCleaner" running n_2 over the queue and
 * set, and returns the a_2.
 */
package app.mlkit;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

import oi.n_2;
import oi.o_2;
import oi.q_2;

public final class CleanerComponent implements com.google.firebase.components.ComponentFactory {
    public static final CleanerComponent INSTANCE = new CleanerComponent();

    @Override
    public final Object create(com.google.firebase.components.ComponentContainer container) {
        final oi.a_2 cleaner = new oi.a_2();
        final o_2 cleanupAction = o_2.b;
        final q_2 cleanable = new q_2(cleaner, cleaner.a, cleaner.b, cleanupAction, null);
        cleaner.b.add(cleanable);
        final ReferenceQueue referenceQueue = cleaner.a;
        final Set references = cleaner.b;
        Thread thread = new Thread(new n_2(referenceQueue, references), "MlKitCleaner");
        // Daemon, so this thread does not keep the JVM alive at exit.
        thread.setDaemon(true);
        thread.start();
        return cleaner;
    }
}
