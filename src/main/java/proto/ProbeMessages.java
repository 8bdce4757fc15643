package proto;

/**
 * The long link's network probe: what to probe (a target with the steps' settings; a step
 * without settings is skipped) and what each step found.
 */
public final class ProbeMessages {

    private ProbeMessages() {
    }

    /** The probe the server asks for. */
    public static final class ProbeRequest {
        public String id = "";
        public Target target;
        public ConnectConfig connectConfig;
        public TcpPingConfig tcpPingConfig;
        public PingConfig pingConfig;
        public DnsConfig dnsConfig;
        public DnsConfig dns2Config;
    }

    /** The probed server: host and port for connect and pings, domain for the DNS steps. */
    public static final class Target {
        public String host = "";
        public int port;
        public String domain = "";
    }

    /** Timeouts are in milliseconds; 0 means the default 5000. */
    public static final class ConnectConfig {
        public int timeout;
    }

    public static final class TcpPingConfig {
        public int count;
        public int timeout;
        public int interval;
    }

    public static final class PingConfig {
        public int count;
        public int timeout;
        public int packetSize;
        public int interval;
    }

    /** The second DNS step asks server (port 53) for records of type recordType (1 = A by default). */
    public static final class DnsConfig {
        public int timeout;
        public String server = "";
        public int recordType;
    }

    /** Everything the probe found, step by step. */
    public static final class ProbeResult {
        public ConnectResult connectResult;
        public PingResult tcpPingResult;
        public PingResult pingResult;
        public DnsResult localDnsResult;
        public DnsResult dnsResult;
    }

    public static final class ConnectResult {
        public boolean success;
        public int cost;
    }

    /** Costs are those of the attempts that succeeded. */
    public static final class PingResult {
        public int total;
        public int success;
        public int failed;
        public long[] costs = new long[0];
    }

    public static final class DnsResult {
        public boolean success;
        public int cost;
        public DnsAnswer[] records = new DnsAnswer[0];
    }

    /** type: 0 = A, 1 = AAAA, 2 = CNAME, 3 = TXT. */
    public static final class DnsAnswer {
        public String name = "";
        public int type;
        public String value = "";
        public int ttl;
    }
}
