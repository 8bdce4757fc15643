package com.velbeno.login.util;

/** The pages that wait to be opened after a login, by what the login was. */
public final class ActivityPendingLaunchUtil {
    private ActivityPendingLaunchUtil() {
    }

    /** A new user registered through a third-party platform, with or without a phone. */
    public enum PendingCategory {
        NEW_QQ_PLATFORM_REGISTER,
        NEW_QQ_PLATFORM_REGISTER_WITH_PHONE,
        NEW_WECHAT_PLATFORM_REGISTER,
        NEW_WECHAT_PLATFORM_REGISTER_WITH_PHONE
    }
}
