package oi;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for ML Kit's obfuscated Cleaner (com.google.mlkit.common.sdkinternal.Cleaner), whose
 * constructor and fields are private in the served library: app/mlkit/CleanerComponent builds it
 * itself. It holds the queue its phantom references land on and the set that keeps them alive.
 */
public class a_2 {
    public final ReferenceQueue a = new ReferenceQueue();
    public final Set b = Collections.synchronizedSet(new HashSet());
}
