/*
 * Starts RecordHelperActivity with the path as the "arg_video_capture" extra and hands it the
 * callback through the static RecordHelperActivity.sRecordCallback field. A launch happens only
 * while that field is null and the PatchProxy check on RecordHelperActivity does not intercept the
 * call. Otherwise nothing starts and the new callback is dropped.
 */
package payverify;

import android.app.Activity;
import android.content.Intent;

import activityutil.ActivityUtil;

import androidx.annotation.NonNull;

import com.kwai.robust.PatchProxy;
import com.velbeno.plugin.payment.activity.RecordHelperActivity;

import paycallback.RecordCallback;


public class RecordHelperLauncher implements ShareCallback {

    @Override
    public void shareWithCallback(@NonNull Activity context, @NonNull String path, RecordCallback callback) {
        if (PatchProxy.applyVoidThreeRefs(context, path, callback, this, RecordHelperLauncher.class, "1")) {
            return;
        }
        ActivityUtil.prepare(context);
        // 已有等待中的回调时不再重复启动录制页
        if (!PatchProxy.applyVoidThreeRefs(context, path, callback, null, RecordHelperActivity.class, "1")
                && RecordHelperActivity.sRecordCallback == null) {
            // Set before the activity starts. A null callback leaves the field null, so the next
            // call can launch again.
            RecordHelperActivity.sRecordCallback = callback;
            Intent intent = new Intent(context, RecordHelperActivity.class);
            intent.putExtra("arg_video_capture", path);
            context.startActivity(intent);
        }
    }
}
