/*
 * Drives ProbeWorker, which runs a network probe for a ProbeRequest in stages such as connect,
 * local DNS, TCP ping and DNS. Once it reaches State.FINISH, it hands the filled ProbeResult to
 * its finish callback. worker wires that callback to record the result and release the latch, so a
 * test can start the worker and wait for it from another thread. The last test skips start and
 * sets the state directly, to run one DnsResultTask by hand.
 */
package app.network.probe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kwai.chat.kwailink.probe.ProbeWorker;

import dnsrecord.DnsRecord;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import proto.ProbeMessages;

@RunWith(RobolectricTestRunner.class)
public class ProbeWorkerTest {

    /**
     * Filled from the worker's callback. done is counted down after the add, so the read after
     * await sees the result.
     */
    private final List<ProbeMessages.ProbeResult> finished = new ArrayList<>();
    private final CountDownLatch done = new CountDownLatch(1);

    private ProbeWorker worker(ProbeMessages.ProbeRequest request) {
        return new ProbeWorker(request, (req, result, w) -> {
            finished.add(result);
            done.countDown();
        });
    }

    /** No connect config: connect fails at once with cost -1, and the probe still runs to its end. */
    @Test
    public void probeWithoutConnectConfigFailsConnectAndFinishes() throws Exception {
        ProbeMessages.ProbeRequest request = new ProbeMessages.ProbeRequest();
        request.target = new ProbeMessages.Target();
        ProbeWorker worker = worker(request);
        worker.start();

        assertTrue(done.await(10, TimeUnit.SECONDS));
        ProbeMessages.ProbeResult result = finished.get(0);
        assertFalse(result.connectResult.success);
        assertEquals(-1, result.connectResult.cost);
        assertFalse(result.localDnsResult.success);
        assertNull(result.dnsResult);
        assertEquals(ProbeWorker.State.FINISH, worker.state);
    }

    /** TCP pings with timeout 0 use 5000 ms, so fast local connects count as successes. */
    @Test
    public void tcpPingTimeoutZeroMeansFiveSeconds() throws Exception {
        // A local server on a free port that accepts and closes each connection, so every TCP ping
        // connects at once.
        try (ServerSocket server = new ServerSocket(0)) {
            Thread acceptor = new Thread(() -> {
                try {
                    while (true) {
                        server.accept().close();
                    }
                } catch (Exception ignored) {
                }
            });
            // A daemon thread, so the accept loop cannot keep the JVM alive; the loop ends only
            // when closing the socket makes accept throw.
            acceptor.setDaemon(true);
            acceptor.start();

            ProbeMessages.ProbeRequest request = new ProbeMessages.ProbeRequest();
            request.target = new ProbeMessages.Target();
            request.target.host = "127.0.0.1";
            request.target.port = server.getLocalPort();
            // An empty connect config lets connect run. The TCP ping config asks for 2 pings and
            // leaves the timeout at 0, the case under test.
            request.connectConfig = new ProbeMessages.ConnectConfig();
            request.tcpPingConfig = new ProbeMessages.TcpPingConfig();
            request.tcpPingConfig.count = 2;
            worker(request).start();

            // Waits up to 60 s, well above two pings of at most 5 s each plus the other stages.
            assertTrue(done.await(60, TimeUnit.SECONDS));
            ProbeMessages.ProbeResult result = finished.get(0);
            assertTrue(result.connectResult.success);
            assertEquals(2, result.tcpPingResult.total);
            assertEquals(2, result.tcpPingResult.success);
            assertEquals(2, result.tcpPingResult.costs.length);
        }
    }

    /** The DNS answer types map CNAME to 2, AAAA to 1, TXT to 3 and others to 0; only state DNS2 takes a result. */
    @Test
    public void dnsResultMapsRecordTypesOnlyInDns2() throws Exception {
        ProbeMessages.ProbeRequest request = new ProbeMessages.ProbeRequest();
        request.dns2Config = new ProbeMessages.DnsConfig();
        ProbeWorker worker = worker(request);
        // The second argument is the DNS record type code: 5 CNAME, 28 AAAA, 16 TXT and 1 A. The
        // expected array turns these into 2, 1, 3 and 0 in the same order.
        DnsRecord[] records = {
                new DnsRecord("a.example", 5, "b.example", 60),
                new DnsRecord("b.example", 28, "::1", 30),
                new DnsRecord("b.example", 16, "txt", 10),
                new DnsRecord("b.example", 1, "10.0.0.1", 20)};

        // In state PING the task stores nothing, as the null below shows.
        worker.state = ProbeWorker.State.PING;
        new DnsResultTask(worker, true, 12L, records).run();
        assertNull(worker.result.dnsResult);

        worker.state = ProbeWorker.State.DNS2;
        // The boolean and 12L become success and cost in the DnsResult. The records keep their
        // order and TTL, 60 for the first.
        new DnsResultTask(worker, true, 12L, records).run();
        ProbeMessages.DnsResult dns = worker.result.dnsResult;
        assertTrue(dns.success);
        assertEquals(12, dns.cost);
        int[] types = new int[dns.records.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = dns.records[i].type;
        }
        assertArrayEquals(new int[]{2, 1, 3, 0}, types);
        assertEquals(60, dns.records[0].ttl);
        // Storing the DNS2 result moves the worker to FINISH and calls the finish callback exactly
        // once.
        assertEquals(ProbeWorker.State.FINISH, worker.state);
        assertEquals(1, finished.size());
    }
}
