package com.kwai.feature.api.social.message.imshare.model;

import java.io.Serializable;

/**
 * One IM conversation that content can be shared to, as the IM plugin lists it.
 */
public class ShareIMInfo implements Serializable {
    /** A call (RTC) is running in this conversation. */
    public boolean mIsRtcRunning;
    /** Where a cached llsid of this target came from. */
    public String mLlsIdCacheFrom;
    /** The kind of conversation shared to (user, group ...). */
    public int mShareToType;

    public int getShareToType() {
        return mShareToType;
    }
}
