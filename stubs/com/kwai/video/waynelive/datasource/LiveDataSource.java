// Stand-in for the live player SDK's data source (the stream addresses a player plays).
package com.kwai.video.waynelive.datasource;

import java.util.List;

public class LiveDataSource {
    public List mPlayUrls;
    public List mLiveAdaptiveManifests;
    public List mMultiResolutionPlayUrls;
    public List mWebRTCAdaptiveManifests;
}
