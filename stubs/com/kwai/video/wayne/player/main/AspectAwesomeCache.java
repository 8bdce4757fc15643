// Stands in for the video player SDK's cache aspect of a player: the cache mode it is set to.
package com.kwai.video.wayne.player.main;

public class AspectAwesomeCache {
    private int cacheMode;

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }
}
