package network.gateway;

import java.util.regex.Pattern;

/** The shape of a MAC address as the neighbour table prints it: six hex pairs joined by ':'. */
final class MacPatterns {
    static final Pattern MAC_ADDRESS = Pattern.compile("([0-9a-fA-F]{2}:){5}[0-9a-fA-F]{2}");

    private MacPatterns() {
    }
}
