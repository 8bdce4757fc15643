/*
 * Side-effect transformer for a share's OperationModel stream that passes items through unchanged.
 * For each emitted item it can show a success toast, depending on the forward target's platform
 * name. It also posts a FeedSharedEvent carrying the feed and the target's position when the
 * operator's model has a feed. Errors are handed to a ShareErrorHandler built from the operator's
 * activity.
 */
package app.share4;

import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;
import app.eventbus.RxBusProvider;
import app.event.FeedSharedEvent;
import app.toast.KsToast;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import com.kuaishou.llmerchant.R;

public final class ShareOperatorTransformer implements ObservableTransformer<OperationModel,
        OperationModel> {
    /**
     * Supplies both the model read in apply and the activity given to the error handler.
     */
    @NotNull
    public final KwaiOperator operator;

    /**
     * Supplies the platform name that decides the toast and the position carried by the event.
     */
    @NotNull
    public final ShareTarget forward;

    public ShareOperatorTransformer(@NotNull KwaiOperator operator, @NotNull ShareTarget forward) {
        Intrinsics.checkNotNullParameter(operator, "operator");
        Intrinsics.checkNotNullParameter(forward, "forward");
        this.operator = operator;
        this.forward = forward;
    }

    @NotNull
    @Override
    public ObservableSource<OperationModel> apply(@NotNull Observable<OperationModel> upstream) {
        // A patch hook can return a replacement stream, in which case none of the callbacks below
        // are attached.
        Object o = PatchProxy.applyOneRefs(upstream, this, ShareOperatorTransformer.class, "1");
        if (o != PatchProxyResult.class) {
            return (ObservableSource<OperationModel>) o;
        }
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        // The model is read once, when apply runs; the callback checks this model's feed, not the
        // item that is emitted.
        OperationModel model = operator.getModel();

        Observable<OperationModel> observable = upstream.doOnNext(new Consumer<OperationModel>() {
            @Override
            public void accept(OperationModel model1) {
                // A patch hook can skip both the toast and the event for this item.
                if (PatchProxy.applyVoidOneRefs(model1, this, getClass(), "1")) {
                    return;
                }
                // The "message" platform never gets a toast, whatever the list below says.
                if (!"message".equals(forward.getPlatformName())) {
                    // platforms outside this list show a toast once the share went through
                    Object patched = PatchProxy.applyOneRefs(forward, null, ForwardTransformers.class, "3");
                    boolean needsToast;
                    if (patched != PatchProxyResult.class) {
                        needsToast = (Boolean) patched;
                    } else {
                        Intrinsics.checkNotNullParameter(forward, "forward");
                        String platformName = forward.getPlatformName();
                        // The toast shows only for names outside this list. For example, "weibo"
                        // gives false and no toast, and an empty name also gives no toast.
                        needsToast = !Intrinsics.areEqual("qq2.0", platformName) && !Intrinsics.areEqual("qzone", platformName)
                                && !Intrinsics.areEqual("wechat", platformName)
                                && !Intrinsics.areEqual("wechat_moments", platformName)
                                && !Intrinsics.areEqual("wechat_wow", platformName)
                                && !Intrinsics.areEqual("weibo", platformName) && !Intrinsics.areEqual("", platformName)
                                && !Intrinsics.areEqual("more", platformName);
                    }
                    if (needsToast) {
                        KsToast.makeTextRes(R.style.toast_style_notice, R.string.share_success);
                    }
                }
                // No event is posted when the model has no feed.
                if (model.getFeed() != null) {
                    RxBusProvider bus = RxBusProvider.getInstance();
                    BaseFeed feed = model.getFeed();
                    Intrinsics.checkNotNull(feed);
                    int position = forward.getPosition();
                    bus.post(new FeedSharedEvent(feed, position));
                }
            }
        }).doOnError(new ShareErrorHandler(operator.getActivity()));
        // Guards against a null result from doOnError before the stream is returned.
        Intrinsics.checkNotNullExpressionValue(observable, "doOnError(...)");
        return observable;
    }
}
