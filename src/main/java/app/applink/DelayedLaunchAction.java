/*
 * Runnable holding a page and an activity; when run it calls startTargetActivity with that
 * activity, and showLoadingPage2 posts it after the loading delay.
 */
package app.applink;

import androidx.fragment.app.FragmentActivity;

public final class DelayedLaunchAction implements Runnable{
    public final AppLinkPage listener;
    public final FragmentActivity activity;

    @Override
    public final void run() {
            listener.startTargetActivity(activity);
    }

    public DelayedLaunchAction(AppLinkPage appLinkPage, FragmentActivity fragmentActivity) {
        this.listener = appLinkPage;
        this.activity = fragmentActivity;
    }
}
