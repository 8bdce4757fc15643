// Stands in for the video player SDK's player build data (com.kwai.video.wayne.player.builder):
// the business tag a player is built for. No player runs on this host.
package com.kwai.video.wayne.player.builder;

public class WayneBuildData {
    public final String bizTag;

    public WayneBuildData(String bizTag) {
        this.bizTag = bizTag;
    }
}
