package com.velbeno.gifshow.share;

import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;

import app.model.CoverRequest;
import app.share4.ShareOperation;
import app.share4.ShareTarget;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A share-panel item for one platform whose share depends on how the server asks it to be shared
 * (the model's share request for the platform: its method and mode). The subclass picks the
 * operation in createOperation, once per processor; the item shows as the platform and runs that
 * operation's share.
 */
public abstract class BaseShareProcessor implements ShareOperation {
    private final OperationModel mModel;
    private final ShareTarget mForward;
    private final int mPriority;
    private final int mOrder;
    private ShareOperation mOperation;
    private boolean mCreated;

    /** Bit 8 of defaultsMask takes order from the target's getOrder(). */
    public BaseShareProcessor(OperationModel model, ShareTarget forward, int priority, int order,
            int defaultsMask, DefaultConstructorMarker marker) {
        mModel = model;
        mForward = forward;
        mPriority = priority;
        mOrder = (defaultsMask & 8) != 0 ? forward.getOrder() : order;
    }

    /** The operation that runs this platform's share for the model, or null for none. */
    @Nullable
    public abstract ShareOperation createOperation();

    @NotNull
    public OperationModel getModel() {
        return mModel;
    }

    @NotNull
    public ShareTarget getForward() {
        return mForward;
    }

    /** The model's share request for this platform; an empty one when the server gave none. */
    @NotNull
    public CoverRequest getShareInfo(@NotNull OperationModel model) {
        CoverRequest request = model.getCoverRequest(mForward);
        return request != null ? request : new CoverRequest();
    }

    @Nullable
    public ShareOperation getOperation() {
        if (!mCreated) {
            mOperation = createOperation();
            mCreated = true;
        }
        return mOperation;
    }

    @Override
    public int getShareType() {
        ShareOperation operation = getOperation();
        return operation != null ? operation.getShareType() : 0;
    }

    @Override
    public int getOrder() {
        return mOrder;
    }

    @Override
    public int getPriority() {
        return mPriority;
    }

    @NotNull
    @Override
    public KwaiOp getOperator() {
        return mForward.getOperator();
    }

    @Nullable
    @Override
    public ShareTarget getPlatform() {
        return mForward;
    }

    @Override
    public boolean isHighlighted() {
        return false;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    /** Shown when the model allows the platform and the chosen operation can share it. */
    @Override
    public boolean isSupported(@NotNull OperationModel model) {
        ShareOperation operation = getOperation();
        return operation != null && operation.isSupported(model);
    }

    @NotNull
    @Override
    public Observable<OperationModel> createShareObservable(@NotNull KwaiOperator operator) {
        ShareOperation operation = getOperation();
        return operation != null ? operation.createShareObservable(operator)
                : Observable.<OperationModel>error(new IllegalStateException("no share for " + mForward.getPlatformName()));
    }
}
