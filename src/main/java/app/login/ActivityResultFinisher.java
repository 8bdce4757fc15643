/*
 * Closes the login screen when a screen it started returns an intent whose login-succeeded extra
 * is true; any other result leaves the activity open.
 */
package app.login;

import android.content.Intent;

import com.kwai.llmerchant.login.LLLoginActivity;
import com.kwai.llmerchant.login.agent.LLAgentListActivity;
import com.kwai.robust.PatchProxy;

import callback.ActivityResultListener;

/**
 * Finishes the login activity when the returned intent carries the finish flag.
 */
public final class ActivityResultFinisher implements ActivityResultListener {
    public final LLLoginActivity activity;

    public ActivityResultFinisher(LLLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A true result from the patch proxy means the call was already handled, so the default
        // logic is skipped.
        if (PatchProxy.applyVoidIntIntObject(ActivityResultFinisher.class, "1", this, requestCode, resultCode, data)) {
            return;
        }
        // An activity that is already finishing or destroyed is not finished again. A null intent,
        // or an intent without the extra, reads as false.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()
                && data != null && data.getBooleanExtra(LLAgentListActivity.KEYS.getLoginSucceedAction(), false)) {
            this.activity.finish();
        }
    }
}
