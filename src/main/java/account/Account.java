package account;

import callback.ActivityResultListener;

import com.velbeno.gifshow.activity.GifshowActivity;

/**
 * A third-party platform account (WeChat, QQ, Sina) that a login authorises through the
 * platform's own page: its name, tokens and whether it can be used on this device.
 */
public interface Account {
    /** The platform's name, e.g. "weixin" or "sina2.0". */
    String getName();

    String getDisplayName();

    String getToken();

    String getRefreshToken();

    String getTokenSecret();

    String getOpenId();

    /** Whether the platform can authorise on this device (its app or SDK is there). */
    boolean isAvailable();

    /** Whether the platform has authorised this account. */
    boolean isLogined();

    /** Opens the platform's authorisation; its result goes to the listener under requestCode. */
    void login(GifshowActivity activity, ActivityResultListener listener, int requestCode);
}
