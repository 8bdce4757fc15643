package tracking;

/** The load record a channel page hands on when it opens a photo (ChannelHost.openPhoto). */
public class PageLoadRecord {
}
