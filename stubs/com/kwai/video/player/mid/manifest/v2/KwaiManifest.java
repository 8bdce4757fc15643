// Stands in for the player SDK's media manifest model (not served): the stereo type of a video.
package com.kwai.video.player.mid.manifest.v2;

import java.io.Serializable;

public class KwaiManifest implements Serializable {
    public int mStereoType;
}
