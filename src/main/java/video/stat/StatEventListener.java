/*
 * Receives each video stat event; the event must not be null.
 */
package video.stat;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;

public interface StatEventListener {
    void onVideoStatEvent(@androidx.annotation.NonNull ClientStat.VideoStatEvent event);
}
