/*
 * Carries the options of the bind-phone page as one serializable object, filled in by its Builder.
 * Callers set the four public token fields of Builder directly and the rest through chained
 * setters, then call build, which copies every builder field into a new BindPhoneParams. A builder
 * can be built more than once, and each call gives a separate object holding the values set so
 * far.
 */
package com.kwai.feature.api.social.login.model;

import java.io.Serializable;

/**
 * What the bind-phone page is opened with: where from, which first step it shows, the action-bar
 * buttons and the third-party tokens the phone is bound for.
 */
public class BindPhoneParams implements Serializable {
    /**
     * Chooses the first page the flow opens on; the builder starts with ORIGIN_BIND_PAGE_FIRST.
     */
    public enum FirstStepPageStyle {
        ORIGIN_BIND_PAGE_FIRST,
        PHONE_ONEKEY_BIND_PAGE_FIRST
    }

    public enum ActionBarType {
        TYPE_BACK
    }

    /**
     * Fields left unset in the builder arrive here at their Java defaults of 0, false or null;
     * mFirstStepPageStyle is the one exception.
     */
    public int mFrom;
    public FirstStepPageStyle mFirstStepPageStyle;
    public ActionBarType mLeftAction;
    public ActionBarType mRightAction;
    public String mPlatformId;
    public String mPlatformUserId;
    public String mAuthToken;
    public String mIdentityToken;
    public String mPhoneNumber;
    public boolean mNeedVerify;
    public String mVerifyTrustDeviceToken;
    public String mUserId;
    public boolean mFromLogin;
    public int mVerifyScene;
    public boolean mHideSkip;
    public int mVerifyType;

    public static class Builder {
        /**
         * These four are set by plain assignment, with no setter, unlike the private fields below.
         */
        public String platformId;
        public String platformUserId;
        public String authToken;
        public String identityToken;
        private int from;
        /**
         * The only builder field with a non-default start value; passing null to
         * setFirstStepPageStyle replaces it with null.
         */
        private FirstStepPageStyle firstStepPageStyle = FirstStepPageStyle.ORIGIN_BIND_PAGE_FIRST;
        private ActionBarType leftAction;
        private ActionBarType rightAction;
        private String phoneNumber;
        private boolean needVerify;
        private String verifyTrustDeviceToken;
        private String userId;
        private boolean fromLogin;
        private int verifyScene;
        private boolean hideSkip;
        private int verifyType;

        /**
         * Each setter stores its value and returns this builder so calls can be chained, e.g. new
         * Builder().setFrom(1).setHideSkip(true).build().
         */
        public Builder setFrom(int from) {
            this.from = from;
            return this;
        }

        public Builder setFirstStepPageStyle(FirstStepPageStyle style) {
            this.firstStepPageStyle = style;
            return this;
        }

        public Builder setLeftAction(ActionBarType action) {
            this.leftAction = action;
            return this;
        }

        public Builder setRightAction(ActionBarType action) {
            this.rightAction = action;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setNeedVerify(boolean needVerify) {
            this.needVerify = needVerify;
            return this;
        }

        public Builder setVerifyTrustDeviceToken(String token) {
            this.verifyTrustDeviceToken = token;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setFromLogin(boolean fromLogin) {
            this.fromLogin = fromLogin;
            return this;
        }

        public Builder setVerifyScene(int verifyScene) {
            this.verifyScene = verifyScene;
            return this;
        }

        public Builder setHideSkip(boolean hideSkip) {
            this.hideSkip = hideSkip;
            return this;
        }

        public Builder setVerifyType(int verifyType) {
            this.verifyType = verifyType;
            return this;
        }

        public BindPhoneParams build() {
            // A fresh object per call, so later builder changes don't alter params already built.
            BindPhoneParams params = new BindPhoneParams();
            params.mFrom = from;
            params.mFirstStepPageStyle = firstStepPageStyle;
            params.mLeftAction = leftAction;
            params.mRightAction = rightAction;
            params.mPlatformId = platformId;
            params.mPlatformUserId = platformUserId;
            params.mAuthToken = authToken;
            params.mIdentityToken = identityToken;
            params.mPhoneNumber = phoneNumber;
            params.mNeedVerify = needVerify;
            params.mVerifyTrustDeviceToken = verifyTrustDeviceToken;
            params.mUserId = userId;
            params.mFromLogin = fromLogin;
            params.mVerifyScene = verifyScene;
            params.mHideSkip = hideSkip;
            params.mVerifyType = verifyType;
            return params;
        }
    }
}
