package vk;

import aegon.chrome.net.NetInfo;

/**
 * Stand-in for the native network stack's engine contract (its native library is not available).
 */
public interface NetEngine {
    void start();

    void pause();

    void stop();

    void shutdown();

    void configure(String option, int netType, int config);

    void setOption(String option, boolean isOn);

    long getCheckInterval();

    NetInfo getNetInfo();

    String getDescription();

    void setHosts(String hostName, String[] ips);

    void addHost(String hostName);

    void probe(String host, String[] ips, String[] nqs, boolean forceProbe);

    void prepare(String host, String[] ips, boolean forceProbe);
}
