/*
 * Chooses the share operation for the Weibo page from the share mode and method, with no local
 * flag. The system mode uses text or system photo operations tagged weibo. Other modes use
 * forward-share operations that get no forward target or priority. Any method besides h5 and
 * image, including null, ends in BaseForwardShare.
 */
package app.share.processor;

import app.model.CoverRequest;
import app.share.forward.WeiboForwardFactory;
import app.share4.ShareOperation;
import app.share4.ShareTarget;
import share.forward2.BaseForwardShare;
import share.forward2.ForwardShareTransformed;
import app.share.forward2.SystemPhotoForward;
import app.share.forward2.TextShareForward;

import com.velbeno.gifshow.share.BaseShareProcessor;
import com.velbeno.gifshow.share.OperationModel;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logging.DebugLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WeiboShareProcessor extends BaseShareProcessor {
    /**
     * Here bit 2 selects the default forward and bit 4 takes the priority from its getOrder().
     */
    public WeiboShareProcessor(
            OperationModel shareModel,
            ShareTarget weiboForward,
            int priority,
            int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // mask 中置位的参数未传入，改用默认转发目标及其优先级
        super(
                shareModel,
                weiboForward = ((mask & 2) != 0) ? WeiboForwardFactory.factory.create() : weiboForward,
                ((mask & 4) != 0) ? weiboForward.getOrder() : priority,
                0,
                8,
                null);
    }

    @JvmOverloads
    public WeiboShareProcessor(@NotNull OperationModel shareModel) {
        // Mask 6 sets both bits, so the null forward and 0 priority are replaced by the factory
        // forward and its order.
        this(shareModel, null, 0, 6, null);
    }

    @Override
    @Nullable
    public ShareOperation createOperation() {
        CoverRequest shareDetail = getShareInfo(getModel());
        String shareMethod = shareDetail.mShareMethod;
        String shareChannel = shareDetail.mShareMode;

        // === 渠道方法日志输出 ===
        DebugLogger.getInstance().log(
                "ShareDebugLog",
                "WbPage Method&Mode " + shareMethod + ',' + shareChannel);

        ShareOperation shareOperation;
        if (Intrinsics.areEqual(shareChannel, "system")) {
            shareOperation = systemShareChannel();
        } else {
            shareOperation = customShareChannel();
        }
        return shareOperation;
    }

    private ShareOperation customShareChannel() {
        // Neither result uses getForward() or getPriority(); null compares unequal to h5 and
        // yields BaseForwardShare.
        return Intrinsics.areEqual(getShareInfo(getModel()).mShareMethod, "h5")
                ? new ForwardShareTransformed(null, 0, null, 7, null)
                : new BaseForwardShare(null, 0, 3, null);
    }

    private ShareOperation systemShareChannel() {

        CoverRequest shareDetail = getShareInfo(getModel());
        // h5 maps to text and image to system photo, both with the resolved forward and priority.
        return Intrinsics.areEqual(shareDetail.mShareMethod, "h5")
                ? new TextShareForward("weibo", getForward(), getPriority())
                : (Intrinsics.areEqual(shareDetail.mShareMethod, "image")
                        ? new SystemPhotoForward("weibo", getForward(), getPriority())
                        : new BaseForwardShare(null, 0, 3, null));
    }
}
