/*
 * Sends one IM share when a share-panel entry is clicked. execute asks objectCreator for the share
 * object and wraps it, with targets, in a ShareRequest whose transaction is the current time in
 * milliseconds. It then copies the scene, the configuration's sub-business and resource type, and
 * the comment onto the request. Next it registers listener with the IM client under that
 * transaction and hands the request to the client. setComment must run before execute for its text
 * to be sent.
 */
package app.garnevio;

import android.app.Activity;

import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.factory.FactoryHolder;
import app.immodel.ShareTarget;
import app.share.action.DestroyEventFilter;
import app.share.action.GarneVioResultAction;
import app.share3.ShareConfiguration;
import app.share3.ShareOperation;
import app.shareaction.ShareActionCheck;
import imclient.ImClient;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import model.PageMetrics;
import model.Panel;
import sharemodel.ShareObject;
import sharemodel.ShareRequest;

/**
 * One IM entry of the share panel: a click sends the share object to its targets (none for the
 * "more" entry, where the IM service lets the user pick) through the IM service, with the entry's
 * listener registered under the request's transaction until the page goes away.
 * Type: 0 head entry, 1 "more", 2 a real-time head entry.
 */
public class ImOperation<TConf extends ShareConfiguration> implements ShareOperation {
    public final Observable<PageMetrics> shareInfo;
    public final TConf conf;
    public final List<ShareTarget> targets;
    public final CacheStats entrance;
    public final int type;
    public final ImListener<TConf> listener;
    public final ImObjectCreator<TConf> objectCreator;
    public final String extraLog;
    public final ShareActionCheck shareAction;
    /**
     * The only field that is not final; it may stay null and is read only when execute builds the
     * request.
     */
    public String comment;

    public ImOperation(Observable<PageMetrics> shareInfo, TConf conf, List<ShareTarget> targets, CacheStats entrance,
            int type, ImListener<TConf> listener, ImObjectCreator<TConf> objectCreator, String extraLog,
            ShareActionCheck shareAction) {
        this.shareInfo = shareInfo;
        this.conf = conf;
        this.targets = targets;
        this.entrance = entrance;
        this.type = type;
        this.listener = listener;
        this.objectCreator = objectCreator;
        this.extraLog = extraLog;
        this.shareAction = shareAction;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public void execute() {
        ShareObject object = objectCreator.provideResult(conf);
        // Without a share object nothing is registered or sent, so the click has no effect.
        if (object == null) {
            return;
        }
        ShareRequest request = new ShareRequest(String.valueOf(System.currentTimeMillis()), targets,
                Collections.singletonList(object));
        request.mShareScene = "share_panel";
        request.mShareSubBiz = conf.getShareSubBiz();
        request.mShareResourceType = conf.getShareResourceType();
        request.comment = comment;
        ImClient imClient = FactoryHolder.get(2030366997);
        // Registering comes before share, so the listener is already held under the transaction
        // when the client starts the share.
        imClient.registerListener(request.transaction, listener);
        Activity activity = conf.getActivity();
        // Only a GifshowActivity exposes lifecycle. On its destroy event, GarneVioResultAction
        // receives the client, request and listener. Other activities skip this step.
        if (activity instanceof GifshowActivity) {
            ((GifshowActivity) activity).lifecycle().filter(DestroyEventFilter.INSTANCE)
                    .subscribe(new GarneVioResultAction(imClient, request, listener), Functions.ERROR_CONSUMER);
        }
        imClient.share(activity, request);
    }

    @Override
    public Map<String, String> getExtraInfo() {
        // The map holds the single key extraLog, whose value is null when no extra log was given.
        return Collections.singletonMap("extraLog", extraLog);
    }

    @Override
    public Panel.OperationInfo getPanel() {
        return entrance;
    }
}
