package channel;

/** What a channel host loads for a channel page (ChannelHost.loadData). */
public class ChannelResponse {
}
