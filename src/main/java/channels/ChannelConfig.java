package channels;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The KGI channel ids that this app configures; empty until the config sets them.
 */
public final class ChannelConfig {
    public static final ChannelConfig INSTANCE = new ChannelConfig();

    private final List<Integer> channelIdList = new CopyOnWriteArrayList<>();

    private ChannelConfig() {}

    public List<Integer> getChannelIdList() {
        return channelIdList;
    }

    public void setChannelIdList(List<Integer> ids) {
        channelIdList.clear();
        channelIdList.addAll(ids);
    }
}
