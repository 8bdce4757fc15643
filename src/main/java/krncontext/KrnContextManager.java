package krncontext;

import android.util.SparseArray;

/**
 * The running KRN pages by the root tag of their view.
 */
public final class KrnContextManager {
    private static final SparseArray<KrnContext> CONTEXTS = new SparseArray<>();

    private KrnContextManager() {
    }

    public static synchronized void put(int rootTag, KrnContext context) {
        CONTEXTS.put(rootTag, context);
    }

    public static synchronized KrnContext getKrnContext(int rootTag) {
        return CONTEXTS.get(rootTag);
    }
}
