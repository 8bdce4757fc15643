package app.share.forward;

import android.os.Bundle;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import app.share4.ShareTarget;

import io.reactivex.Observable;

import java.io.File;

/**
 * A QQ forward (QQ friends or QZone): the model's share texts and picture are put in a bundle and
 * sent to the QQ app. ForwardShareDefaults holds the bodies, which the forwards hand on to.
 */
public interface ForwardShare {
    Companion Companion = new Companion();

    ShareTarget getForward();

    /** An empty bundle for this forward's platform. */
    Bundle newBundle();

    /** A bundle with the model's share title, subtitle, link and picture for this forward. */
    Bundle bundleOf(OperationModel model);

    /** Puts the file's path under the key, when there is a file. */
    void putFileExtra(Bundle bundle, String key, File file);

    /** Records that the model is about to be forwarded. */
    void applyModel(OperationModel model);

    /** Sends the bundle to QQ (its picture only when withImage); emits the model when QQ returns. */
    Observable<OperationModel> shareWithBundle(OperationModel model, GifshowActivity activity, Bundle bundle, boolean withImage);

    /** Sends the model's texts and picture. */
    Observable<OperationModel> shareFromActivity(OperationModel model, GifshowActivity activity);

    /** Sends the text alone. */
    Observable<OperationModel> shareWithText(KwaiOperator operator, String text);

    /** Sends the model's title and link, with no picture. */
    Observable<OperationModel> shareWithOperator(KwaiOperator operator);

    /** Sends the operator's model once its picture is ready. */
    Observable<OperationModel> shareDirectly(KwaiOperator operator);

    /** Records the forward and sends the operator's model. */
    Observable<OperationModel> doForward(KwaiOperator operator);

    final class Companion {
        /** QQ friends for a local share, QZone otherwise. */
        public ShareTarget defaultForward(boolean isLocal) {
            return isLocal ? QqTarget.QQ : QqTarget.QZONE;
        }
    }
}
