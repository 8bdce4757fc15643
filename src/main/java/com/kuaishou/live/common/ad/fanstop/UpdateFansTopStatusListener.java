package com.kuaishou.live.common.ad.fanstop;

/**
 * Told when a live room's fans-top (promotion) status changes.
 */
public interface UpdateFansTopStatusListener {

    /** A live room's fans-top status. */
    class FansTopStatus {
    }
}
