package tcp;

/**
 * Hands a connect's cost to a thread waiting on the holder: the cost on success, -1 otherwise.
 */
public final class SyncConnectCallback implements TcpConnector.ConnectCallback {
    private final long[] costHolder;

    public SyncConnectCallback(long[] costHolder) {
        this.costHolder = costHolder;
    }

    @Override
    public void onSuccess(long cost) {
        deliver(cost);
    }

    @Override
    public void onError(long cost) {
        deliver(-1L);
    }

    @Override
    public void onFailure(long cost) {
        deliver(-1L);
    }

    private void deliver(long cost) {
        synchronized (costHolder) {
            costHolder[0] = cost;
            costHolder.notifyAll();
        }
    }
}
