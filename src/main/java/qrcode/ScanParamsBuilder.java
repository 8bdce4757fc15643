package qrcode;

/**
 * Setters return this for chaining; unset fields stay null or false.
 */
public class ScanParamsBuilder {
    public String mTag;
    public boolean mIsUsedForVoucherExchange;
    public boolean mIsUsedForCoupon;

    public ScanParamsBuilder() {
    }

    public ScanParamsBuilder setTag(String tag) {
        mTag = tag;
        return this;
    }

    public ScanParamsBuilder setFlagEnabled(boolean enabled) {
        mIsUsedForVoucherExchange = enabled;
        return this;
    }

    public ScanParamsBuilder setFlagSecondary(boolean secondary) {
        mIsUsedForCoupon = secondary;
        return this;
    }
}
