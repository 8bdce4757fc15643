package app.probe.report;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * What a DNS lookup of the probed host gave.
 */
public class DnsResolveInfo {
    public String host = "";
    public List<InetAddress> addresses = new ArrayList<>();
}
