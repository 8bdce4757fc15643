package krnpacket;

/**
 * A KRN page's signal packet, sent over the IM long link instead of HTTP. Its fields follow the
 * IM packet's: uid (a()/e()), command (c), seq id (i), version (j), body (h), error code (n),
 * message id (t), app id (e), sub biz (f), error message (m), kpn (r), client seq id (p),
 * timestamp (d), trace id (l), cache key (s), instance id (q) and extra (o).
 */
public class KrnPacket {
    private String uid;
    public String c;
    public long i;
    public int j;
    public byte[] h;
    public int n;
    public String t;
    public int e;
    public int f;
    public String m;
    public String r;
    public long p;
    public long d;
    public String l;
    public String s;
    public String q;
    public String o;

    public String a() {
        return uid;
    }

    public void e(String uid) {
        this.uid = uid;
    }

    public void c(String command) {
        this.c = command;
    }
}
