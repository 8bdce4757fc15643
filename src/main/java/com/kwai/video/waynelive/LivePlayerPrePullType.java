package com.kwai.video.waynelive;

/** How a live stream is pulled before it is shown; 4 is the prefetch code, which has no constant. */
public enum LivePlayerPrePullType {
    AudioOnly(1),
    VideoLast(2);

    private final int code;

    LivePlayerPrePullType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
