/*
 * Video plugin for one player, with prepare, stop and reset calls, a VideoInfo that is set and
 * read back, and queries for prefetch, live, mute, index and duration. getAutoPlay returns a boxed
 * Boolean, so it may be null.
 */
package app.video.player;

import app.util3.VideoPlugin;
import app.video.model.VideoInfo;

import com.kwai.framework.init.InitTask;

public interface VideoPlayer extends VideoPlugin {

    InitTask getInitTask();
    Boolean getAutoPlay();

    boolean isPrefetched();

    boolean isLive();

    int getIndex();

    void prepare();

    void stop();

    void reset();

    void setCallback(VideoInfo callback);

    VideoInfo getVideoInfo();

    boolean isMuted();
    long getDuration();
}
