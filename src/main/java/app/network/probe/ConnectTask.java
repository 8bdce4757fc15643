/*
 * Starts a probe's connect stage. It moves the worker from INIT to CONNECT, then hands the
 * target's host and port to TcpConnector with a ConnectListener that reports the outcome back to
 * the worker.
 */
package app.network.probe;

import com.kwai.chat.kwailink.log.LinkLog;
import com.kwai.chat.kwailink.probe.ProbeWorker;

import proto.ProbeMessages;
import tcp.TcpConnector;

public final class ConnectTask implements Runnable {
    public final ProbeWorker worker;

    public ConnectTask(ProbeWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        ProbeWorker worker = this.worker;
        // Acts only from INIT, so a second run of the same task does nothing.
        if (worker.state == ProbeWorker.State.INIT) {
            worker.state = ProbeWorker.State.CONNECT;
            if (worker.connectConfig == null) {
                // Without a connect config the stage ends at once as a failure with cost -1.
                worker.onConnectFinished(false, -1L);
                return;
            }
            LinkLog.info(worker.tag, "connect, mTarget=" + worker.target);
            int configuredTimeout = worker.connectConfig.timeout;
            // Zero means unset: a timeout of 0 becomes 5000, and any other value is passed
            // through.
            int timeout = configuredTimeout == 0 ? 5000 : configuredTimeout;
            ProbeMessages.Target target = worker.target;
            TcpConnector.connect(target.host, target.port, timeout, new ConnectListener(worker));
        }
    }
}
