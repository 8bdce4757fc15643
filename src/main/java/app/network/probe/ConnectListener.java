/*
 * Relays the result of an asynchronous TCP connect to the probe worker. Success reports true, and
 * both error and failure report false, each passing along the measured cost.
 */
package app.network.probe;

import com.kwai.chat.kwailink.probe.ProbeWorker;
import com.kwai.robust.PatchProxy;

import tcp.TcpConnector;

public class ConnectListener implements TcpConnector.ConnectCallback {
    public final ProbeWorker worker;

    public ConnectListener(ProbeWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onSuccess(long cost) {
        // The worker is notified only when PatchProxy does not take over the call, so a handled
        // call leaves the connect stage unreported.
        if (!PatchProxy.applyVoidLong(ConnectListener.class, "1", this, cost)) {
            this.worker.onConnectFinished(true, cost);
        }
    }

    @Override
    public void onError(long cost) {
        if (!PatchProxy.applyVoidLong(ConnectListener.class, "2", this, cost)) {
            this.worker.onConnectFinished(false, cost);
        }
    }

    @Override
    public void onFailure(long cost) {
        if (!PatchProxy.applyVoidLong(ConnectListener.class, "3", this, cost)) {
            this.worker.onConnectFinished(false, cost);
        }
    }
}
