package com.kwai.video.waynelive.listeners;

/** Stand-in for the live player SDK's error listener (not served): true when handled. */
public interface LivePlayerErrorListener {
    boolean onError(int what, int extra);
}
