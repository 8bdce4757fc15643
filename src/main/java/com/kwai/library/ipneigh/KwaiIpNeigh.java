package com.kwai.library.ipneigh;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Looks an IPv4 address up in the kernel's neighbour table. The answer has the "ip neigh" form,
 * "IP dev IFACE lladdr MAC STATE", or is null when the address is not there or the table can't be
 * read.
 */
public final class KwaiIpNeigh {

    private KwaiIpNeigh() {
    }

    /** With useArp the ARP cache file is read, else the table is asked through the ip tool. */
    public static String query(String ip, boolean useArp) {
        try {
            if (!useArp) {
                String out = ShellCommand.execute("ip neigh show " + ip, OutputParsers.TEXT);
                return out == null || out.trim().isEmpty() ? null : out.trim();
            }
            try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
                // Columns: IP address, HW type, Flags, HW address, Mask, Device; the first line is the header.
                reader.readLine();
                for (String line; (line = reader.readLine()) != null; ) {
                    String[] columns = line.trim().split("\\s+");
                    // Only completed entries (ATF_COM, 0x2) carry a usable hardware address.
                    if (columns.length >= 6 && columns[0].equals(ip) && (Integer.decode(columns[2]) & 0x2) != 0) {
                        return columns[0] + " dev " + columns[5] + " lladdr " + columns[3] + " REACHABLE";
                    }
                }
            }
        } catch (IOException | InterruptedException e) {
            return null;
        }
        return null;
    }
}
