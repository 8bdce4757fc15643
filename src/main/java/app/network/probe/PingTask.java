/*
 * Runs the TCP ping stage on the calling thread. It connects to the target host and port count
 * times, turning each asynchronous TcpConnector.connect into a blocking call, and reports the
 * totals plus the successful connect times to worker.onTcpPingFinished. The config is reread each
 * round, and interval milliseconds are slept between rounds.
 */
package app.network.probe;

import com.kwai.chat.kwailink.probe.ProbeWorker;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Objects;

import proto.ProbeMessages;
import tcp.SyncConnectCallback;
import tcp.TcpConnector;

public final class PingTask implements Runnable {
    public final ProbeWorker worker;

    public PingTask(ProbeWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        ProbeWorker worker = this.worker;
        Objects.requireNonNull(worker);
        ArrayList<Long> arrayList = new ArrayList<>(worker.tcpPingConfig.count);
        int succeeded = 0;
        int total = 0;
        int failed = 0;
        int index = 0;
        while (true) {
            ProbeMessages.TcpPingConfig config = worker.tcpPingConfig;
            if (index < config.count) {
                int timeout = config.timeout;
                if (timeout == 0) {
                    // Zero means unset and becomes 5000 ms.
                    timeout = 5000;
                }
                ProbeMessages.Target target = worker.target;
                String host = target.host;
                int port = target.port;
                // When PatchProxy returns a value, it is used as the cost and no connection is
                // made here.
                Object proxyResult = PatchProxy.applyObjectIntInt(TcpConnector.class, "1", null, host, port, timeout);
                long cost;
                if (proxyResult != PatchProxyResult.class) {
                    cost = ((Number) proxyResult).longValue();
                } else {
                    // Blocking connect: the callback stores the cost and wakes this thread up
                    long[] costHolder = {-1L};
                    synchronized (costHolder) {
                        // Started under the holder's lock, so the callback cannot wake this thread
                        // before it waits.
                        TcpConnector.connect(host, port, timeout, new SyncConnectCallback(costHolder));
                        try {
                            // An interrupt ends the wait early, and the round then uses whatever
                            // the holder contains.
                            costHolder.wait();
                        } catch (InterruptedException unused) {
                        }
                    }
                    // The holder starts at -1, so it stays -1 if the wait ends before the callback
                    // stores a cost, and that round counts as failed.
                    cost = costHolder[0];
                }
                total++;
                // A round fails on a negative cost or one that reaches the timeout, e.g. with a
                // timeout of 3000, 3000 fails and 2999 succeeds.
                if (cost < 0 || cost >= timeout) {
                    failed++;
                } else {
                    succeeded++;
                    arrayList.add(Long.valueOf(cost));
                }
                int interval = worker.tcpPingConfig.interval;
                if (interval > 0) {
                    try {
                        // An interrupt during the pause is ignored.
                        Thread.sleep((long) interval);
                    } catch (Exception unused2) {
                    }
                }
                index++;
            } else {
                worker.onTcpPingFinished(total, succeeded, failed, arrayList);
                return;
            }
        }
    }
}
