/*
 * Runnable that, when run, reports a fixed exception to its callback, if one was given. asyncLoad
 * posts it after a 3000 ms delay to simulate a failed load.
 */
package loader2;

public final class LoadTimeoutTask implements Runnable {
    public final DynamicSoLoader.LoadCallback callback;

    public LoadTimeoutTask(DynamicSoLoader.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        DynamicSoLoader.LoadCallback cb = callback;
        if (cb != null) {
            cb.onError(new Exception("模拟so加载失败状态"));
        }
    }
}
