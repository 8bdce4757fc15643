/*
 * Static hooks taking a ShareHost to prepare sharing, bind a share button, attach a presenter and
 * react to post status changes; as written, each call returns immediately without using its
 * arguments.
 */
package app.share.ops;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.postwork.PostStatus;

import sharemodel.ShareInfo;

public final class ShareActions {
    public static void prepare(ShareHost share) {
    }

    public static void bindShareButton(@NonNull ShareHost share, @NonNull View shareButton, Button shareAction) {
    }

    public static void attachPresenter(@NonNull ShareHost share, PresenterV2 anchorPresenter) {
    }

    public static void onPostStatusChanged(ShareHost share, PostStatus postStatusChanged, ShareInfo shareInfo) {
    }
}
