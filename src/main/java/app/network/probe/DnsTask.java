/*
 * Starts the DNS stage after the ping stage. The worker moves from PING to DNS, and the target
 * domain is resolved with a DnsListener that carries the start time for measuring cost.
 */
package app.network.probe;

import android.os.SystemClock;

import com.kwai.chat.kwailink.log.LinkLog;
import com.kwai.chat.kwailink.probe.ProbeWorker;

import dns.DnsResolver;

public final class DnsTask implements Runnable {
    public final ProbeWorker worker;

    public DnsTask(ProbeWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        ProbeWorker worker = this.worker;
        // Acts only from PING, so the stage cannot start twice.
        if (worker.state == ProbeWorker.State.PING) {
            worker.state = ProbeWorker.State.DNS;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (worker.dnsConfig == null) {
                // With no DNS config the stage fails at once, and its cost is the near-zero gap
                // between the two clock readings.
                worker.onDnsFinished(false, SystemClock.elapsedRealtime() - elapsedRealtime, null);
                return;
            }
            LinkLog.info(worker.tag, "dns, domain=" + worker.target.domain);
            int configuredTimeout = worker.dnsConfig.timeout;
            // A zero timeout means unset and becomes 5000, and other values pass through.
            new DnsResolver(worker.target.domain).resolve(configuredTimeout == 0 ? 5000 : configuredTimeout, new DnsListener(worker, elapsedRealtime));
        }
    }
}
