package com.kwai.component.misc.report;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import comment.model.CommentParams2;

/**
 * The report page: the web report form for a comment (or its image), opened with what is being
 * reported and where the user came from.
 */
public class ReportActivity extends KwaiYodaWebViewActivity {

    public static void start(Activity activity, String reportUrl, CommentParams2 params) {
        Uri.Builder url = Uri.parse(reportUrl).buildUpon();
        appendIfSet(url, "refer", params.mRefer);
        appendIfSet(url, "prerefer", params.mPreRefer);
        appendIfSet(url, "sourceType", params.mSourceType);
        appendIfSet(url, "commentId", params.mCommentId);
        appendIfSet(url, "photoId", params.mPhotoId);
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra(KEY_LAUNCH_MODEL, new LaunchModel.Builder(url.build().toString()).build());
        activity.startActivity(intent);
    }

    private static void appendIfSet(Uri.Builder url, String key, String value) {
        if (value != null) {
            url.appendQueryParameter(key, value);
        }
    }
}
