package anrutils;

import android.util.Pair;

/** Facts about the process's threads for stack sampling. */
public final class AnrEnvUtils {
    private AnrEnvUtils() {
    }

    /** The live threads of the process and their count. */
    public static Pair<Thread[], Integer> getThreadList() {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Thread[] threads = new Thread[root.activeCount() * 2 + 8];
        int count = root.enumerate(threads, true);
        Thread[] result = new Thread[count];
        System.arraycopy(threads, 0, result, 0, count);
        return new Pair<>(result, count);
    }
}
