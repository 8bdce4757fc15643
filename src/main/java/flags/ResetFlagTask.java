/*
 * Shared Runnable whose run clears runtime flag 2 through RuntimeFlags.resetFlag2.
 */
package flags;

public final class ResetFlagTask implements Runnable {

    public static final ResetFlagTask INSTANCE = new ResetFlagTask();

    @Override
    public final void run() {
        RuntimeFlags.INSTANCE.resetFlag2(2);
    }
}
