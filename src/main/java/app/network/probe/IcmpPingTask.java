/*
 * Runs the ICMP ping stage on the calling thread, blocking it until all rounds finish. It pings
 * the target count times, one packet per round, keeps the round-trip times of good replies, and
 * reports the totals to worker.onPingFinished. Each round rereads pingConfig, resolves the target
 * host for the current network, and sleeps interval milliseconds before the next round.
 */
package app.network.probe;

import com.kwai.chat.kwailink.probe.ProbeWorker;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import network.NetworkEnv;
import proto.ProbeMessages;

public final class IcmpPingTask implements Runnable {
    public final ProbeWorker worker;

    public IcmpPingTask(ProbeWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        ProbeWorker worker = this.worker;
        Objects.requireNonNull(worker);
        // Holds only successful round-trip times, with capacity sized to the configured count.
        ArrayList<Long> arrayList = new ArrayList<>(worker.pingConfig.count);
        int succeeded = 0;
        int total = 0;
        int failed = 0;
        int index = 0;
        while (true) {
            ProbeMessages.PingConfig config = worker.pingConfig;
            if (index < config.count) {
                int timeout = config.timeout;
                // Zero values mean unset: the timeout becomes 5000 ms and the packet size becomes
                // 32 bytes.
                if (timeout == 0) {
                    timeout = 5000;
                }
                int packetSize = config.packetSize;
                if (packetSize == 0) {
                    packetSize = 32;
                }
                String address = PingHostResolver.resolve(worker.target.host, NetworkEnv.current());
                // If the host cannot be resolved, the stage ends early, reporting succeeded as 0
                // and failed as the rounds done so far, e.g. a failure on the first round reports
                // 0, 0, 0 with an empty list.
                if (address == null) {
                    worker.onPingFinished(total, 0, total, arrayList);
                    return;
                }
                // The timeout is converted to seconds for the ping call, e.g. 5000 ms becomes 5.0.
                float timeoutSeconds = ((float) timeout) / 1000.0f;
                Object proxyResult;
                long rtt;
                // When PatchProxy returns a value, that value is used as the round-trip time and
                // no ping is run here.
                if (PatchProxy.isSupport(PingExecutor.class)
                        && (proxyResult = PatchProxy.applyThreeRefs(address, packetSize, timeoutSeconds, null, PingExecutor.class, "1")) != PatchProxyResult.class) {
                    rtt = ((Number) proxyResult).longValue();
                } else {
                    // Run a single ping and parse the round-trip time from its output
                    ArrayList<String> lines = new ArrayList<>();
                    PingExecutor.execute(address, 1, 1.0f, packetSize, 64, timeoutSeconds, new PingOutputCollector(lines));
                    Iterator<String> iterator = lines.iterator();
                    String output = "";
                    while (iterator.hasNext()) {
                        output = output + iterator.next() + "\n";
                    }
                    // The parsed average is rounded to whole milliseconds, e.g. "12.6" gives 13.
                    // An empty parse gives -1, which counts as a failure.
                    String averageRtt = PingExecutor.parseAverageRtt(output);
                    if (!averageRtt.isEmpty()) {
                        rtt = Math.round(Float.parseFloat(averageRtt));
                    } else {
                        rtt = -1L;
                    }
                }
                total++;
                // A round fails when its time is negative or reaches the timeout, e.g. with a
                // timeout of 5000, 5000 fails and 4999 succeeds.
                if (rtt < 0 || rtt >= ((long) timeout)) {
                    failed++;
                } else {
                    succeeded++;
                    arrayList.add(Long.valueOf(rtt));
                }
                int interval = worker.pingConfig.interval;
                if (interval > 0) {
                    try {
                        // An interrupt during the pause is swallowed, and the next round proceeds.
                        Thread.sleep((long) interval);
                    } catch (Exception unused) {
                    }
                }
                index++;
            } else {
                worker.onPingFinished(total, succeeded, failed, arrayList);
                return;
            }
        }
    }
}
