package channel;

/**
 * One item of a channel (tab) list, as app/photo/callback2/ItemCallback hands it on. The compiled
 * code reads no member of it.
 */
public class ChannelItem {
}
