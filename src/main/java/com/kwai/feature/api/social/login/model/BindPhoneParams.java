package com.kwai.feature.api.social.login.model;

import java.io.Serializable;

/**
 * What the bind-phone page is opened with: where from, which first step it shows, the action-bar
 * buttons and the third-party tokens the phone is bound for.
 */
public class BindPhoneParams implements Serializable {
    public enum FirstStepPageStyle {
        ORIGIN_BIND_PAGE_FIRST,
        PHONE_ONEKEY_BIND_PAGE_FIRST
    }

    public enum ActionBarType {
        TYPE_BACK
    }

    public int mFrom;
    public FirstStepPageStyle mFirstStepPageStyle;
    public ActionBarType mLeftAction;
    public ActionBarType mRightAction;
    public String mPlatformId;
    public String mPlatformUserId;
    public String mAuthToken;
    public String mIdentityToken;

    public static class Builder {
        public String platformId;
        public String platformUserId;
        public String authToken;
        public String identityToken;
        private int from;
        private FirstStepPageStyle firstStepPageStyle = FirstStepPageStyle.ORIGIN_BIND_PAGE_FIRST;
        private ActionBarType leftAction;
        private ActionBarType rightAction;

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

        public BindPhoneParams build() {
            BindPhoneParams params = new BindPhoneParams();
            params.mFrom = from;
            params.mFirstStepPageStyle = firstStepPageStyle;
            params.mLeftAction = leftAction;
            params.mRightAction = rightAction;
            params.mPlatformId = platformId;
            params.mPlatformUserId = platformUserId;
            params.mAuthToken = authToken;
            params.mIdentityToken = identityToken;
            return params;
        }
    }
}
