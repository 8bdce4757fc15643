/*
 * Completes a probe after its DNS2 stage. It converts the resolved DnsRecords into
 * ProbeMessages.DnsAnswer entries on the worker's result, moves the worker to FINISH, passes
 * request and result to the listener, and then releases the worker. A worker in any state other
 * than DNS2 is left untouched.
 */
package app.network.probe;

import com.kwai.chat.kwailink.log.LinkLog;
import com.kwai.chat.kwailink.probe.ProbeWorker;
import com.kwai.robust.PatchProxy;

import java.util.Arrays;

import dnsrecord.DnsRecord;
import proto.ProbeMessages;

public final class DnsResultTask implements Runnable {
    public final ProbeWorker probeWorker;
    public final boolean success;
    public final long costMillis;
    public final DnsRecord[] records;

    public DnsResultTask(ProbeWorker probeWorker, boolean success, long costMillis, DnsRecord[] records) {
        this.probeWorker = probeWorker;
        this.success = success;
        this.costMillis = costMillis;
        this.records = records;
    }

    @Override
    public final void run() {
        ProbeWorker worker = probeWorker;
        boolean success = this.success;
        long costMillis = this.costMillis;
        DnsRecord[] records = this.records;
        // Any other state means the probe has already moved past this stage, so the task does
        // nothing.
        if (worker.state == ProbeWorker.State.DNS2) {
            // The answers are built only when PatchProxy does not handle the call and a dns2
            // config exists. Without that config, the probe still finishes but this task assigns
            // no dnsResult.
            if ((!PatchProxy.isSupport(ProbeWorker.class) || !PatchProxy.applyVoidThreeRefs(success, costMillis, records, worker, ProbeWorker.class, "25")) && worker.dns2Config != null) {
                LinkLog.info(worker.tag, "buildDnsResult, success=" + success + ", cost=" + costMillis + ", records=" + Arrays.toString(records));
                worker.result.dnsResult = new ProbeMessages.DnsResult();
                ProbeMessages.DnsResult dnsResult = worker.result.dnsResult;
                dnsResult.success = success;
                // Cost is narrowed to int, which holds any cost up to Integer.MAX_VALUE
                // milliseconds.
                dnsResult.cost = (int) costMillis;
                // A null records array yields an empty answers array rather than null, e.g. a
                // failed lookup gives records of length 0.
                int length = records == null ? 0 : records.length;
                ProbeMessages.DnsAnswer[] answers = new ProbeMessages.DnsAnswer[length];
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        ProbeMessages.DnsAnswer answer = new ProbeMessages.DnsAnswer();
                        DnsRecord dnsRecord = records[i];
                        answer.name = dnsRecord.name;
                        int recordType = dnsRecord.type;
                        // DNS type CNAME (5) -> 2, TXT (16) -> 3, AAAA (28) -> 1, anything else -> 0
                        answer.type = recordType != 5 ? recordType != 16 ? recordType != 28 ? 0 : 1 : 3 : 2;
                        answer.value = dnsRecord.value;
                        answer.ttl = dnsRecord.ttl;
                        answers[i] = answer;
                    }
                }
                worker.result.dnsResult.records = answers;
            }
            // Finishing is skipped only when PatchProxy handles it. Release is the last step,
            // after the listener has received request and result.
            if (!PatchProxy.applyVoid(worker, ProbeWorker.class, "26")) {
                worker.state = ProbeWorker.State.FINISH;
                worker.listener.onProbeFinished(worker.request, worker.result, worker);
                worker.release();
            }
        }
    }
}
