package dnsrecord;

/**
 * One answer record of a DNS reply: owner name, DNS type code (1 A, 5 CNAME, 16 TXT, 28 AAAA),
 * value as text and time to live in seconds.
 */
public final class DnsRecord {
    public final String name;
    public final int type;
    public final String value;
    public final int ttl;

    public DnsRecord(String name, int type, String value, int ttl) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.ttl = ttl;
    }

    @Override
    public String toString() {
        return name + " " + type + " " + value + " " + ttl;
    }
}
