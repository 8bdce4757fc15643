package com.kwai.kds.ksliveplayer;

/**
 * The RN live player's status service for one player (LivePlayerHost.createStatusService): checks
 * whether the stream has ended or reopened and tells its listeners.
 */
public interface IKSRNLivePlayerStatusService {

    void init();

    void addStatusListener(StatusListener listener);

    void removeStatusListener(StatusListener listener);

    void setStreamInfo(String liveStreamId, String tag, String bizTag);

    void startCheck();

    void release();

    enum LiveStatus {
        LIVE_END, LIVE_REOPEN
    }

    interface StatusListener {
        void onLiveStatusChange(LiveStatus liveStatus);
    }
}
