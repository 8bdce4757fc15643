package hostconfig;

/** One named server host and whether it is reached over HTTPS. */
public class HostInfo {
    public String mHost;
    public boolean mIsHttps;
}
