package livestats;

/** What a play-statistics report reads of the live it is about. */
public interface StatsProvider {
    String getLiveStreamId();

    String getAuthorId();

    String getStreamInfoJson();
}
