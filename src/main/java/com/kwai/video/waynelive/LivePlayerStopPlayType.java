package com.kwai.video.waynelive;

/** Why a live player is stopped, by the business code the server config names. */
public final class LivePlayerStopPlayType {
    private final int code;

    public LivePlayerStopPlayType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
