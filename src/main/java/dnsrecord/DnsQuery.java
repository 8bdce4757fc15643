/*
 * Builds one DNS query packet, sends it over a fresh UDP socket to port 53 of the server, waits up
 * to the timeout for one reply, and decodes its answer records. buildQuestion encodes the header
 * and question under a random 16-bit id. parseAnswers checks that id and the response code, then
 * walks the question and answer sections. readName follows compressed name pointers, and the read
 * position is shared between helpers through a one-element int array.
 */
package dnsrecord;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * One DNS question over UDP to a given server (RFC 1035): the answer section's records, in reply
 * order.
 */
public final class DnsQuery {
    private static final Random IDS = new Random();

    private DnsQuery() {
    }

    public static DnsRecord[] query(String server, String domain, int type, int timeoutMs) throws IOException {
        // Covers 0 to 65535, the full 16-bit id field; parseAnswers rejects a reply carrying a
        // different id.
        int id = IDS.nextInt(0x10000);
        byte[] question = buildQuestion(id, domain, type);
        try (DatagramSocket socket = new DatagramSocket()) {
            // receive then blocks at most timeoutMs before throwing SocketTimeoutException, an
            // IOException; zero waits without limit.
            socket.setSoTimeout(timeoutMs);
            socket.send(new DatagramPacket(question, question.length, new InetSocketAddress(server, 53)));
            byte[] buffer = new byte[1500];
            DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
            socket.receive(reply);
            // Only the bytes actually received are parsed, not the whole 1500-byte buffer.
            return parseAnswers(buffer, reply.getLength(), id);
        }
    }

    static byte[] buildQuestion(int id, String domain, int type) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ByteArrayOutputStream.write keeps the low 8 bits of an int, so these two calls give the
        // id's high then low byte.
        out.write(id >> 8);
        out.write(id);
        out.write(0x01); // recursion desired
        out.write(0x00);
        out.write(0x00);
        out.write(0x01); // one question
        // Answer, authority and additional record counts, all zero.
        for (int i = 0; i < 6; i++) {
            out.write(0x00);
        }
        // Each label becomes a length byte plus its ASCII bytes; empty labels, such as the one
        // after the trailing dot of "example.com.", are skipped.
        for (String label : domain.split("\\.")) {
            if (label.isEmpty()) {
                continue;
            }
            byte[] bytes = label.getBytes(StandardCharsets.US_ASCII);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        out.write(0x00);
        out.write(type >> 8);
        out.write(type);
        out.write(0x00);
        out.write(0x01); // class IN
        return out.toByteArray();
    }

    static DnsRecord[] parseAnswers(byte[] data, int length, int id) throws IOException {
        // Fewer than 12 bytes cannot hold a header.
        if (length < 12 || u16(data, 0) != id) {
            throw new IOException("bad dns reply");
        }
        // Any nonzero response code in the low four bits fails the query, for example 3 for a name
        // that does not exist.
        int rcode = data[3] & 0x0f;
        if (rcode != 0) {
            throw new IOException("dns rcode " + rcode);
        }
        int questions = u16(data, 4);
        int answers = u16(data, 6);
        int[] pos = {12};
        for (int i = 0; i < questions; i++) {
            readName(data, pos);
            // Skips each question's two-byte type and two-byte class.
            pos[0] += 4;
        }
        List<DnsRecord> records = new ArrayList<>();
        for (int i = 0; i < answers; i++) {
            String name = readName(data, pos);
            int type = u16(data, pos[0]);
            // The TTL is joined from two 16-bit halves and its top bit is masked off, so
            // 0x80000010 yields 16 rather than a negative int.
            int ttl = (int) (((long) u16(data, pos[0] + 4) << 16 | u16(data, pos[0] + 6)) & 0x7fffffffL);
            int rdLength = u16(data, pos[0] + 8);
            int rdata = pos[0] + 10;
            String value;
            // Only a 4-byte A or a 16-byte AAAA record becomes an address string; getByAddress
            // does no network lookup.
            if (type == 1 && rdLength == 4 || type == 28 && rdLength == 16) {
                byte[] address = new byte[rdLength];
                System.arraycopy(data, rdata, address, 0, rdLength);
                value = InetAddress.getByAddress(address).getHostAddress();
            } else if (type == 5) {
                // A separate position array keeps the CNAME's own pointers from moving pos.
                value = readName(data, new int[]{rdata});
            } else if (type == 16) {
                StringBuilder text = new StringBuilder();
                // TXT data is a run of length-prefixed strings, joined here with no separator.
                for (int p = rdata; p < rdata + rdLength; ) {
                    int len = data[p] & 0xff;
                    text.append(new String(data, p + 1, len, StandardCharsets.UTF_8));
                    p += len + 1;
                }
                value = text.toString();
            } else {
                value = "";
            }
            records.add(new DnsRecord(name, type, value, ttl));
            // The next record begins right after this record's data.
            pos[0] = rdata + rdLength;
        }
        return records.toArray(new DnsRecord[0]);
    }

    private static int u16(byte[] data, int at) {
        // Big-endian unsigned read; masking stops sign extension of bytes above 0x7f.
        return (data[at] & 0xff) << 8 | data[at + 1] & 0xff;
    }

    /** Reads a possibly compressed name at pos[0] and moves pos[0] past it. */
    private static String readName(byte[] data, int[] pos) {
        StringBuilder name = new StringBuilder();
        int p = pos[0];
        boolean jumped = false;
        // The cap of 64 steps ends any cycle of pointers that point back at each other.
        for (int hops = 0; hops < 64; hops++) {
            int len = data[p] & 0xff;
            if (len == 0) {
                // After a jump, pos already sits past the first pointer and must stay there.
                if (!jumped) {
                    pos[0] = p + 1;
                }
                break;
            }
            if ((len & 0xc0) == 0xc0) {
                if (!jumped) {
                    pos[0] = p + 2;
                }
                // A pointer's low 14 bits give an offset from the start of the message; 0xC0 0x0C
                // points to offset 12, the first question name.
                p = (len & 0x3f) << 8 | data[p + 1] & 0xff;
                jumped = true;
                continue;
            }
            if (name.length() > 0) {
                name.append('.');
            }
            name.append(new String(data, p + 1, len, StandardCharsets.US_ASCII));
            p += len + 1;
        }
        return name.toString();
    }
}
