package com.kwai.framework.network.monitor;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's global IPv6 address (IOC singleton -1554820802), read from its network interfaces
 * each time it is asked.
 */
public class IPv6AddressMonitor {

    /** The first global (not link-local, loopback or site-local) IPv6 address of an up interface, or null. */
    public String getIpv6Address() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet6Address && !address.isLinkLocalAddress()
                            && !address.isSiteLocalAddress() && !address.isLoopbackAddress()) {
                        String text = address.getHostAddress();
                        int zone = text.indexOf('%');
                        return zone < 0 ? text : text.substring(0, zone);
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return null;
        }
        return null;
    }

    /** "1" with the address after a comma when the device has a global IPv6 address, else "0". */
    public String getIpv6Info() {
        String address = getIpv6Address();
        return address == null ? "0" : "1," + address;
    }
}
