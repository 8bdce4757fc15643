/*
 * Handles the result of sharing to one named channel: the link is stored and reported only when
 * that channel's app is installed.
 */
package share.platform;

import com.velbeno.utility.SystemUtil;

import app.manager.ShareManager;

import env.AppEnvironment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import channel.ChannelNameMapper;

import sharebase.ShareCallback;

import sharereport.ShareReporter;

public final class ChannelShareCallback implements ShareCallback {
    @NotNull
    public final String mChannelName;

    public ChannelShareCallback(@NotNull String mChannelName) {
        this.mChannelName = mChannelName;
    }

    @Override
    public void onResult(@Nullable String url) {
        // The mapped id is also what isAppInstalled checks; when that check fails nothing is
        // stored or reported, and a null url is passed on as is.
        String channelId = ChannelNameMapper.getChannelId(mChannelName);
        if (SystemUtil.isAppInstalled(AppEnvironment.getContext(), channelId)) {
            ShareManager.getInstance().updateShareUrl(url);
            ShareReporter.report(channelId, url);
        }
    }

    @Override
    public void onCancel() {
    }
}
