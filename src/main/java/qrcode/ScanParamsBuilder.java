/*
 * Fluent holder for scan options and error-dialog settings: each setter stores one public field
 * and returns the builder, so calls chain. Nothing is checked and no other object is built;
 * readers take the fields directly, and unset fields stay null or false.
 */
package qrcode;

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

    /**
     * Stores into mIsUsedForVoucherExchange.
     */
    public ScanParamsBuilder setFlagEnabled(boolean enabled) {
        mIsUsedForVoucherExchange = enabled;
        return this;
    }

    /**
     * Stores into mIsUsedForCoupon.
     */
    public ScanParamsBuilder setFlagSecondary(boolean secondary) {
        mIsUsedForCoupon = secondary;
        return this;
    }

    /** An error's text, whether the user may dismiss it, and whether the scanner closes then. */
    public String mMessage;
    public boolean mCancelable;
    public boolean mFinishOnDismiss;

    public ScanParamsBuilder setMessage(String message) {
        mMessage = message;
        return this;
    }

    public ScanParamsBuilder setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public ScanParamsBuilder setFinishOnDismiss(boolean finishOnDismiss) {
        mFinishOnDismiss = finishOnDismiss;
        return this;
    }
}
