/*
 * Shared Runnable that, like ResetFlagTask, clears runtime flag 2 via RuntimeFlags.resetFlag2.
 */
package flags;

public final class ResetFlagTaskAlt implements Runnable {
    public static final ResetFlagTaskAlt INSTANCE = new ResetFlagTaskAlt();

    @Override
    public final void run() {
        RuntimeFlags.INSTANCE.resetFlag2(2);
    }
}
