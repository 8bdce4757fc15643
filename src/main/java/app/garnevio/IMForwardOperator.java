package app.garnevio;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import java.util.Collections;

import app.share.action.ShareAction;
import app.share4.ShareOperation;
import app.share4.ShareTarget;
import io.reactivex.Observable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The IM forward item of the share panel: it sends the panel's feed to IM through the share action
 * (the IM client, IOC 2030366997) and emits the model once the request is sent. IM is in the app,
 * so it has no outside platform unless one is given.
 */
public final class IMForwardOperator implements ShareOperation {
    @Nullable
    public final ShareTarget forward;
    public final int order;

    public IMForwardOperator(@Nullable ShareTarget forward, int order) {
        this.forward = forward;
        this.order = order;
    }

    /** Bit 1 of mask drops the target, bit 2 takes the target's order (0 without one). */
    public IMForwardOperator(ShareTarget forward, int order, int mask, DefaultConstructorMarker marker) {
        this(forward = (mask & 1) != 0 ? null : forward,
                (mask & 2) != 0 ? (forward == null ? 0 : forward.getOrder()) : order);
    }

    @Override
    public int getShareType() {
        // The IM share log's share type.
        return 2;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public int getPriority() {
        return order;
    }

    @NotNull
    @Override
    public KwaiOp getOperator() {
        return KwaiOp.FORWARD_IM;
    }

    @Nullable
    @Override
    public ShareTarget getPlatform() {
        return forward;
    }

    @Override
    public boolean isHighlighted() {
        return false;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    /** Only a feed can be sent to IM. */
    @Override
    public boolean canShare(@NotNull OperationModel model) {
        return model.getFeed() != null;
    }

    @Override
    public app.share4.ShareEventInfo buildEventInfo(@Nullable OperationModel model) {
        return new app.share4.ShareEventInfo(forward, getShareType(), getShareType(), null, null, null, null, null, null, 0, null);
    }

    @NotNull
    @Override
    public Observable<OperationModel> createShareObservable(@NotNull KwaiOperator operator) {
        OperationModel model = operator.getModel();
        return Observable.fromCallable(() -> {
            new ShareAction("share_button", operator.getActivity(), new QPhoto(model.getFeed()),
                    Collections.emptyList(), null).accept("im");
            return model;
        });
    }
}
