package com.kwai.video.waynelive.wayneplayer;

/** A live player as the EVE prediction sees it: its block scores and the strategy it was given. */
public class WayneLivePlayer {
    public float mCmtpBlockScore;
    public float mEveBlockScore;
    public int mEveRealStrategy;
}
