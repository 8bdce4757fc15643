// Stand-in for the live player SDK's player parameters: the business fields a host sets.
package com.kwai.video.waynelive;

public class LivePlayerParam {
    public String mBizFt;
    public String mBizType;
}
