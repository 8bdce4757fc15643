/*
 * Picks the share operation for the QQ page from the model's share info. The share mode chooses
 * between the system route and the QQ route, and the share method chooses the operation class
 * within each route. The forward target and priority resolved in the constructor are handed to
 * every operation built here. Both routes re-read getShareInfo(getModel()) instead of reusing the
 * values read in createOperation, which are only logged.
 */
package app.share.processor;

import app.model.CoverRequest;
import app.share.forward.QqForwardFactory;
import app.share4.ShareOperation;
import app.share4.ShareTarget;
import app.share.forward2.SystemPhotoForward;
import app.share.forward2.TextShareForward;

import com.velbeno.gifshow.share.BaseShareProcessor;
import com.velbeno.gifshow.share.OperationModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logging.DebugLogger;

import org.jetbrains.annotations.Nullable;

import share.forward.ForwardOperation;
import share.forward.H5ForwardOperation;
import share.forward.ConsumedForwardOperation;
import share.forward.SubscribedForwardOperation;
import share.forward.TokenForwardOperation;

public final class QqShareProcessor extends BaseShareProcessor {
    public final boolean mIsLocal;

    /**
     * Bit 4 replaces the forward with the factory default for isLocal, and bit 8 takes the
     * priority from that forward's getOrder(). The forward is reassigned first, so with mask 12
     * the priority comes from the factory-built forward, while mask 0 keeps both arguments as
     * passed.
     */
    public QqShareProcessor(
            boolean isLocal,
            OperationModel shareModel,
            ShareTarget qqForward,
            int priority,
            int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // mask 中置位的参数未传入，改用默认转发目标及其优先级
        super(
                shareModel,
                qqForward = (mask & 4) != 0 ? QqForwardFactory.factory.create(isLocal) : qqForward,
                (mask & 8) != 0 ? qqForward.getOrder() : priority,
                0,
                8,
                null);
        this.mIsLocal = isLocal;
    }

    // === 核心分涉路由 ===
    @Override
    @Nullable
    public ShareOperation createOperation() {
        CoverRequest productDetail = getShareInfo(getModel());
        String shareMethod = productDetail.mShareMethod;
        String shareChannel = productDetail.mShareMode;
        // === 渠道方法日志输出 ===
        DebugLogger.getInstance().log(
                "ShareDebugLog",
                "QQPage Method&Mode " + shareMethod + ',' + shareChannel);
        // === 系统渠道路由 ===
        if (Intrinsics.areEqual(shareChannel, "system")) {
            // Intrinsics.areEqual is null-safe, so a null mode, like any value other than system,
            // falls through to the QQ route.
            return systemShareChannel();
        }
        // === QQ 渠道路由 ===
        return qqShareChannel();
    }

    // === 系统渠道处理 ===
    private ShareOperation systemShareChannel() {
        boolean isLocal = mIsLocal;
        ShareTarget shareTarget = getForward();
        int priority = getPriority();
        String shareMethod = getShareInfo(getModel()).mShareMethod;
        // A Java string switch throws NullPointerException on null, so a null method skips it and
        // gets the subscribed operation below.
        if (shareMethod != null) {
            switch (shareMethod) {
                case "h5":
                    return new TextShareForward("qq2.0", shareTarget, priority);
                case "image":
                    // Non-local shares target qzone, and local shares target qq2.0.
                    return new SystemPhotoForward(!isLocal ? "qzone" : "qq2.0", shareTarget, priority);
                case "token":
                    return new TokenForwardOperation(isLocal, shareTarget, priority);
                case "miniprogram":
                // miniprogram and any unlisted method share the subscribed fallback.
                default:
                    return new SubscribedForwardOperation(isLocal, shareTarget, priority);
            }
        }
        return new SubscribedForwardOperation(isLocal, shareTarget, priority);
    }

    // === QQ 渠道处理 ===
    private ShareOperation qqShareChannel() {
        boolean isLocal = mIsLocal;
        ShareTarget shareTarget = getForward();
        int priority = getPriority();
        String shareMethod = getShareInfo(getModel()).mShareMethod;
        if (shareMethod != null) {
            switch (shareMethod) {
                case "token":
                    return new TokenForwardOperation(isLocal, shareTarget, priority);
                case "miniprogram":
                    // Only this branch passes the extra null, 8, null arguments.
                    return new ConsumedForwardOperation(isLocal, shareTarget, priority, null, 8, null);
                case "h5":
                    return new H5ForwardOperation(isLocal, shareTarget, priority);
                case "image":
                    return new ForwardOperation(isLocal, shareTarget, priority);
                default:
                    break;
            }
        }
        // Reached for a null or unlisted method; on this route miniprogram has its own branch
        // instead of sharing this fallback.
        return new SubscribedForwardOperation(isLocal, shareTarget, priority);
    }
}
