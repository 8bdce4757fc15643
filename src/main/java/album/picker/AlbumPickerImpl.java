/*
 * Builds album options from the caller's selection limits and launches the upload plugin's album
 * activity for a result. The outcome goes to a MediaSelectCallback that wraps the bridge callback.
 * Activity, fragment, limit, UI and view-binder options are built separately, combined into
 * AlbumOptions, and then serialized into the launching intent. A launch happens only when the
 * activity can route results to a listener and no launch is recorded in the past second. That time
 * is tracked in the shared AlbumStarter.sLastStartTime.
 */
package album.picker;

import android.app.Activity;
import android.content.Intent;

import com.kwai.syvora.upload.utils.UploadClassAlbumCustom;
import com.velbeno.gifshow.album.viewbinder.AbsAlbumFragmentViewBinder;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import callback.ActivityResultListener;

import albumlaunch.AlbumLauncher;

import album.AlbumActivityOption;
import album.AlbumFragmentOption;
import album.AlbumLimitOption;
import album.AlbumOptions;
import album.AlbumUiOption;

import albumtab.AlbumTabs;

import albumviewbinder.ViewBinderOption;

import common.CommonUtil;

import jsbridge.JsBridgeCallback;

import mediaselect.AlbumStarter;
import mediaselect.MediaSelectCallback;

import plugin.PluginManager;

import upload.MediaSelectParams;
import upload.UploadPlugin;
import com.kuaishou.llmerchant.R;

public final class AlbumPickerImpl implements AlbumPicker {
    @Override
    @NotNull
    public String getApiName() {
        return "poi";
    }

    @Override
    public void startMediaSelect(@NotNull Activity activity, @NotNull MediaSelectParams params,
            @Nullable JsBridgeCallback<Object> callback) {
        AlbumLauncher launcher = AlbumLauncher.INSTANCE;
        // Wraps the bridge callback together with the params, and is handed to
        // startActivityForCallback as the result listener; it is created even when no launch
        // follows.
        ActivityResultListener activityCallback = new MediaSelectCallback(callback, params);
        MediaSelectParams.AlbumLimitParams mAlbumLimitParams = params.mAlbumLimitParams;

        AlbumActivityOption.Builder activityOptionBuilder = new AlbumActivityOption.Builder();
        activityOptionBuilder.setEnabled(true);
        AlbumActivityOption activityOption = activityOptionBuilder.build();

        AlbumFragmentOption.Builder fragmentOptionBuilder = new AlbumFragmentOption.Builder();
        fragmentOptionBuilder.setTabType(AlbumTabs.DEFAULT_TABS);
        AlbumFragmentOption fragmentOption = fragmentOptionBuilder.build();

        AlbumLimitOption.Builder limitOptionBuilder = new AlbumLimitOption.Builder();
        // The same count sets the cap and fills the alert format, so a count of 9 limits selection
        // to 9 and puts 9 into the alert text.
        limitOptionBuilder.setMaxCount(mAlbumLimitParams.count);
        String maxCountFormat = activity.getString(R.string.album_max_count_alert);
        String maxCountAlert = String.format(maxCountFormat, mAlbumLimitParams.count);
        limitOptionBuilder.setMaxCountAlert(maxCountAlert);
        // The minimum duration is narrowed to int for the builder, while the total duration goes
        // in unchanged as the maximum; both are also passed through launcher.formatDuration for
        // their alert strings.
        limitOptionBuilder.setMinDuration((int) mAlbumLimitParams.mMinDuration);
        limitOptionBuilder.setMaxDuration(mAlbumLimitParams.mTotalDuration);
        String maxDurationAlert = CommonUtil.string(R.string.album_max_duration_alert,
                launcher.formatDuration(mAlbumLimitParams.mTotalDuration));
        // setMaxDurationAlert returns the builder, so the minimum-duration alert is chained onto
        // the same builder that finally builds limitOption.
        AlbumLimitOption.Builder durationLimitBuilder = limitOptionBuilder.setMaxDurationAlert(maxDurationAlert);
        String minDurationAlert = CommonUtil.string(R.string.album_min_duration_alert,
                launcher.formatDuration(mAlbumLimitParams.mMinDuration));
        AlbumLimitOption limitOption = durationLimitBuilder.setMinDurationAlert(minDurationAlert).build();

        AlbumUiOption.Builder uiOptionBuilder = new AlbumUiOption.Builder();
        uiOptionBuilder.setMultiSelect(true);
        uiOptionBuilder.setRightButtonText(mAlbumLimitParams.mRightButton);
        uiOptionBuilder.setShowRightButton(true);
        uiOptionBuilder.setShowCamera(false);
        uiOptionBuilder.setShowPreview(false);
        AlbumUiOption uiOption = uiOptionBuilder.build();

        // Maps the album fragment's view binder type to UploadClassAlbumCustom, so the picker uses
        // that binder instead of the default one.
        ViewBinderOption viewBinderOption = new ViewBinderOption()
                .bindViewBinder(AbsAlbumFragmentViewBinder.class, UploadClassAlbumCustom.class);
        AlbumOptions albumOptions = new AlbumOptions.Builder()
                .setActivityOption(activityOption)
                .setFragmentOption(fragmentOption)
                .setViewBinderOption(viewBinderOption)
                .setLimitOption(limitOption)
                .setUiOption(uiOption)
                .build();

        int requestCode = AlbumLauncher.REQUEST_CODE;
        // If the activity cannot deliver results to a listener, nothing is launched and the bridge
        // callback is never called.
        if (activity instanceof ActivityResultListener.CallbackHandler) {
            // Example: a call 400 ms after the previous launch gives elapsed 400 and is dropped
            // with no callback, while a negative elapsed, as after the clock moves backwards, is
            // let through.
            long elapsed = System.currentTimeMillis() - AlbumStarter.sLastStartTime;
            // Ignore repeated launches within one second
            if (0L > elapsed || 1000L <= elapsed) {
                // Disallowed patterns and the selection filter are set on the limit option object
                // already held by albumOptions, so they must be applied before toBundle is called
                // below.
                AlbumLimitOption disallowLimitOption = albumOptions.getLimitOption();
                UploadPlugin uploadPlugin = (UploadPlugin) PluginManager.get(-791572483);
                ArrayList<Pattern> disallowPatterns = uploadPlugin.getDisallowPatterns();
                disallowLimitOption.setDisallowPatterns(disallowPatterns);
                AlbumLimitOption filterLimitOption = albumOptions.getLimitOption();
                UploadPlugin filterPlugin = (UploadPlugin) PluginManager.get(-791572483);
                filterLimitOption.setSelectFilter(filterPlugin.getSelectFilter());
                // The time is stamped before the activity starts, so a second call that arrives
                // meanwhile is throttled.
                AlbumStarter.sLastStartTime = System.currentTimeMillis();
                Intent intent = new Intent();
                UploadPlugin activityPlugin = (UploadPlugin) PluginManager.get(-791572483);
                intent.setClass(activity, activityPlugin.getAlbumActivityClass());
                intent.putExtras(albumOptions.toBundle());
                ((ActivityResultListener.CallbackHandler) activity).startActivityForCallback(intent, requestCode,
                        activityCallback);
            }
        }
    }
}
