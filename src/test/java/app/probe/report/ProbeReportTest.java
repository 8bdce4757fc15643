/*
 * Fills each section of a ProbeReport, converts it with toProto, and round-trips it through nano
 * protobuf bytes, so the assertions see what goes on the wire. A null report must give a result
 * with no DNS info that serializes to zero bytes.
 */
package app.probe.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.nano.MessageNano;

import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import proto.ProbeProto;

@RunWith(RobolectricTestRunner.class)
public class ProbeReportTest {

    @Test
    public void protoCarriesTheDnsResultHeadersAndHttpAnswer() throws Exception {
        ProbeReport report = new ProbeReport();
        report.network.host = "a.example";
        report.network.addresses.add(InetAddress.getByAddress("a.example", new byte[] {127, 0, 0, 1}));
        report.environment.networkType = 1;
        ProbeHeader header = new ProbeHeader();
        header.name = "X-Probe";
        report.items.add(header);
        report.http.code = 200;
        report.http.cost = 35;

        ProbeProto.ProbeResult sent = ProbeReport.toProto(report);
        // Serializing and parsing again checks the encoded form, not just the objects toProto
        // built.
        ProbeProto.ProbeResult read = MessageNano.mergeFrom(new ProbeProto.ProbeResult(), MessageNano.toByteArray(sent));

        assertEquals("a.example", read.dnsInfo.host);
        assertArrayEquals(new String[] {"127.0.0.1"}, read.dnsInfo.addresses);
        assertEquals(1, read.networkInfo.type);
        assertEquals("X-Probe", read.headers[0].name);
        // A missing header value goes out as "".
        assertEquals("", read.headers[0].value);
        assertEquals(200, read.httpInfo.code);
        assertEquals(35, read.httpInfo.cost);
    }

    @Test
    public void noReportGivesAnEmptyResult() {
        ProbeProto.ProbeResult result = ProbeReport.toProto(null);
        assertNull(result.dnsInfo);
        // Zero bytes means toProto set no field on the empty result.
        assertEquals(0, MessageNano.toByteArray(result).length);
    }
}
