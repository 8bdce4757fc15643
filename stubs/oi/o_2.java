package oi;

/**
 * Stand-in for ML Kit's obfuscated Cleaner action registered for the cleaner itself: it has
 * nothing to free.
 */
public final class o_2 implements Runnable {
    public static final o_2 b = new o_2();

    @Override
    public void run() {
    }
}
