/*
 * Fills one ProbeResult on a private HandlerThread that the constructor starts. start queues the
 * connect task, and onConnectFinished stores its result. It then queues the TCP ping and ICMP ping
 * tasks only when their configs exist, and the system DNS task always. onDnsFinished stores the
 * local answers and queues queryDnsServer, which queries the second DNS server and hands the
 * outcome to a DnsResultTask on the same thread. The ping and DNS callbacks write their parts into
 * the shared result, and release stops the thread.
 */
package com.kwai.chat.kwailink.probe;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.kwai.chat.kwailink.log.LinkLog;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.List;

import app.network.probe.ConnectTask;
import app.network.probe.DnsResultTask;
import app.network.probe.DnsTask;
import app.network.probe.IcmpPingTask;
import app.network.probe.PingTask;
import dnsrecord.DnsQuery;
import dnsrecord.DnsRecord;
import proto.ProbeMessages;

/**
 * Runs one network probe on its own thread, step by step: TCP connect, then TCP and ICMP pings,
 * then the system DNS lookup and a DNS query to the configured server. The listener gets the
 * request with everything found, then the thread ends.
 */
public class ProbeWorker {

    /** The step the probe is in; each step's task runs only from the state before it. */
    public enum State {
        INIT, CONNECT, PING, DNS, DNS2, FINISH
    }

    /** Told once, when the probe has finished. */
    public interface ProbeListener {
        void onProbeFinished(ProbeMessages.ProbeRequest request, ProbeMessages.ProbeResult result, ProbeWorker worker);
    }

    public final String tag;
    public final ProbeMessages.ProbeRequest request;
    public final ProbeMessages.Target target;
    public final ProbeMessages.ConnectConfig connectConfig;
    public final ProbeMessages.TcpPingConfig tcpPingConfig;
    public final ProbeMessages.PingConfig pingConfig;
    public final ProbeMessages.DnsConfig dnsConfig;
    public final ProbeMessages.DnsConfig dns2Config;
    public final ProbeMessages.ProbeResult result = new ProbeMessages.ProbeResult();
    public final ProbeListener listener;
    public volatile State state = State.INIT;

    private final HandlerThread thread;
    private final Handler handler;

    public ProbeWorker(ProbeMessages.ProbeRequest request, ProbeListener listener) {
        this.request = request;
        this.listener = listener;
        this.tag = "ProbeWorker-" + request.id;
        this.target = request.target != null ? request.target : new ProbeMessages.Target();
        this.connectConfig = request.connectConfig;
        this.tcpPingConfig = request.tcpPingConfig;
        this.pingConfig = request.pingConfig;
        this.dnsConfig = request.dnsConfig;
        this.dns2Config = request.dns2Config;
        // Started here because the Handler needs the thread's Looper, and getLooper waits until
        // the thread has prepared it.
        this.thread = new HandlerThread(tag);
        this.thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public void start() {
        // All tasks go to this one Looper, so they run one at a time in the order posted.
        handler.post(new ConnectTask(this));
    }

    public void onConnectFinished(boolean success, long cost) {
        LinkLog.info(tag, "onConnectFinished, success=" + success + ", cost=" + cost);
        ProbeMessages.ConnectResult connectResult = new ProbeMessages.ConnectResult();
        connectResult.success = success;
        // Narrowed to int, keeping the low 32 bits; millisecond costs under about 24.8 days are
        // unchanged.
        connectResult.cost = (int) cost;
        result.connectResult = connectResult;
        state = State.PING;
        // With both configs set, the queue order is TCP ping, ICMP ping, then system DNS; a
        // missing config drops only its own task.
        if (tcpPingConfig != null) {
            handler.post(new PingTask(this));
        }
        if (pingConfig != null) {
            handler.post(new IcmpPingTask(this));
        }
        handler.post(new DnsTask(this));
    }

    public void onTcpPingFinished(int total, int succeeded, int failed, List<Long> costs) {
        LinkLog.info(tag, "onTcpPingFinished, total=" + total + ", success=" + succeeded + ", failed=" + failed);
        result.tcpPingResult = pingResult(total, succeeded, failed, costs);
    }

    public void onPingFinished(int total, int succeeded, int failed, List<Long> costs) {
        LinkLog.info(tag, "onPingFinished, total=" + total + ", success=" + succeeded + ", failed=" + failed);
        result.pingResult = pingResult(total, succeeded, failed, costs);
    }

    public void onDnsFinished(boolean success, long cost, InetAddress[] addresses) {
        LinkLog.info(tag, "onDnsFinished, success=" + success + ", cost=" + cost);
        ProbeMessages.DnsResult dnsResult = new ProbeMessages.DnsResult();
        dnsResult.success = success;
        dnsResult.cost = (int) cost;
        int count = addresses == null ? 0 : addresses.length;
        dnsResult.records = new ProbeMessages.DnsAnswer[count];
        for (int i = 0; i < count; i++) {
            ProbeMessages.DnsAnswer answer = new ProbeMessages.DnsAnswer();
            answer.name = target.domain;
            answer.type = addresses[i] instanceof Inet6Address ? 1 : 0;
            answer.value = addresses[i].getHostAddress();
            dnsResult.records[i] = answer;
        }
        result.localDnsResult = dnsResult;
        state = State.DNS2;
        handler.post(this::queryDnsServer);
    }

    private void queryDnsServer() {
        // Without a second DNS config, a failed result with zero cost and no records is handed on
        // at once.
        if (dns2Config == null) {
            new DnsResultTask(this, false, 0L, null).run();
            return;
        }
        long start = SystemClock.elapsedRealtime();
        DnsRecord[] records = null;
        boolean success = false;
        // A null or empty server skips the query, so success stays false and records stays null.
        if (dns2Config.server != null && !dns2Config.server.isEmpty()) {
            try {
                // Record type 0 becomes 1 and timeout 0 becomes 5000; for example, type 28 with
                // timeout 0 queries type 28 with 5000. Any exception is logged and leaves success
                // false.
                records = DnsQuery.query(dns2Config.server, target.domain,
                        dns2Config.recordType == 0 ? 1 : dns2Config.recordType,
                        dns2Config.timeout == 0 ? 5000 : dns2Config.timeout);
                success = true;
            } catch (Exception e) {
                LinkLog.info(tag, "dns2 failed, " + e);
            }
        }
        new DnsResultTask(this, success, SystemClock.elapsedRealtime() - start, records).run();
    }

    public void release() {
        // quitSafely runs the messages already due, drops later ones and ends the thread; tasks
        // posted after this do not run.
        thread.quitSafely();
    }

    private static ProbeMessages.PingResult pingResult(int total, int succeeded, int failed, List<Long> costs) {
        ProbeMessages.PingResult pingResult = new ProbeMessages.PingResult();
        pingResult.total = total;
        pingResult.success = succeeded;
        pingResult.failed = failed;
        // The counts are stored as given; costs are unboxed in list order into a new array.
        pingResult.costs = new long[costs.size()];
        for (int i = 0; i < pingResult.costs.length; i++) {
            pingResult.costs[i] = costs.get(i);
        }
        return pingResult;
    }
}
