// Stand-in for the live player SDK's player parameters: the business fields a host sets.
package com.kwai.video.waynelive;

public class LivePlayerParam {
    public String mBizFt;
    public String mBizType;
    public String mBizExtra;
    public boolean mForceUseLowestQuality;
    public boolean mUseHardwareDecoding;

    public static class Builder {
        private final LivePlayerParam param = new LivePlayerParam();

        public Builder forceUseLowestQuality(boolean force) {
            param.mForceUseLowestQuality = force;
            return this;
        }

        public Builder shouldUseHardwareDecoding(boolean hardware) {
            param.mUseHardwareDecoding = hardware;
            return this;
        }

        public Builder setBizFt(String bizFt) {
            param.mBizFt = bizFt;
            return this;
        }

        public Builder setBizType(String bizType) {
            param.mBizType = bizType;
            return this;
        }

        public Builder setBizExtra(String bizExtra) {
            param.mBizExtra = bizExtra;
            return this;
        }

        public LivePlayerParam build() {
            return param;
        }
    }
}
