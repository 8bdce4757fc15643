/*
 * Receives the DNS resolver's outcome and forwards it to the worker. It passes the time elapsed
 * since startTime, a SystemClock.elapsedRealtime reading taken before resolution began.
 */
package app.network.probe;

import android.os.SystemClock;

import com.kwai.chat.kwailink.probe.ProbeWorker;
import com.kwai.robust.PatchProxy;

import java.net.InetAddress;

import dns.DnsResolver;

public class DnsListener implements DnsResolver.ResolveCallback {
    public final ProbeWorker worker;
    /**
     * Monotonic start mark. The cost is the difference to the reading at callback time, e.g. a
     * start of 1000 and a callback at 1240 give 240.
     */
    public final long startTime;

    public DnsListener(ProbeWorker worker, long startTime) {
        this.worker = worker;
        this.startTime = startTime;
    }

    @Override
    public void onFailed(int code) {
        // A failure reports no addresses, so the worker receives null rather than an empty array.
        if (!PatchProxy.applyVoidInt(DnsListener.class, "1", this, code)) {
            this.worker.onDnsFinished(false, SystemClock.elapsedRealtime() - this.startTime, null);
        }
    }

    @Override
    public void onSuccess(InetAddress[] addresses) {
        if (!PatchProxy.applyVoidOneRefs(addresses, this, DnsListener.class, "2")) {
            this.worker.onDnsFinished(true, SystemClock.elapsedRealtime() - this.startTime, addresses);
        }
    }
}
