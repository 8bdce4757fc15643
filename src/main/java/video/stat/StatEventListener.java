package video.stat;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;

/**
 * Receives each video statistics event as a ClientStat.VideoStatEvent.
 */
public interface StatEventListener {
    void onVideoStatEvent(@f0.a_2 ClientStat.VideoStatEvent event);
}
