package rn.bridge;

/**
 * run() performs the deferred work. resolveCoalescingKey must come first for the real key to take
 * effect.
 */
public abstract class PendingEventTask implements Runnable {
    /**
     * 事件提交后，异步part 替换real key
     * @param pendingKey  待替换的临时key
     * @param realKey  真实的key
     */
    public abstract void resolveCoalescingKey(int pendingKey, int realKey);
}
