package model;

import java.util.List;

/** The remote plugin config as received: where it came from, its plugins and when it arrived. */
public class RemoteConfig {
    public final String source;
    public final List<RemotePlugin> plugins;
    public final long timestamp;

    public RemoteConfig(String source, List<RemotePlugin> plugins, long timestamp) {
        this.source = source;
        this.plugins = plugins;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "RemoteConfig(source=" + source + ", plugins=" + plugins + ", timestamp=" + timestamp + ")";
    }
}
