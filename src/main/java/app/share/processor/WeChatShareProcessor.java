/*
 * Chooses the share operation for the WeChat page. A system share mode routes by method to system
 * photo, text or WeChat channel classes, and any other mode routes to the WeChat native channels.
 * mIsLocal decides between local and non-local targets in several branches, and the forward and
 * priority resolved in the constructor are passed to most operations. Null methods are mapped to
 * an empty string before switching, which lands on the default branch.
 */
package app.share.processor;

import app.model.CoverRequest;
import app.share.forward.WechatForward;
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

import sticker.WeChatDefaultChannel;
import sticker.WeChatForwardChannel;
import sticker.WeChatH5Channel;
import sticker.WeChatShareChannel;
import sticker.WeChatTimelineChannel;
import sticker.WeChatTokenChannel;

public final class WeChatShareProcessor extends BaseShareProcessor {
    public final boolean mIsLocal;

    /**
     * Same mask handling as the QQ processor but with WechatForward.Factory. Because the priority
     * is read from the reassigned forward, mask 8 alone uses getOrder() of the forward passed in.
     */
    public WeChatShareProcessor(
            boolean isLocal,
            OperationModel shareModel,
            ShareTarget wechatForward,
            int priority,
            int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // mask 中置位的参数未传入，改用默认转发目标及其优先级
        super(
                shareModel,
                wechatForward = (mask & 4) != 0 ? WechatForward.Factory.create(isLocal) : wechatForward,
                (mask & 8) != 0 ? wechatForward.getOrder() : priority,
                0,
                8,
                null);
        this.mIsLocal = isLocal;
    }

    @Override
    @Nullable
    public ShareOperation createOperation() {

        CoverRequest product = getShareInfo(getModel());
        String shareMethod = product.mShareMethod;
        String shareChannel = product.mShareMode;

        // === 渠道方法日志输出 ===
        DebugLogger.getInstance().log(
                "ShareDebugLog",
                "WxPage Method&Mode " + shareMethod + ',' + shareChannel);

        if (Intrinsics.areEqual(shareChannel, "system")) {
            // === 系统渠道微信路由 ===
            switch (shareMethod == null ? "" : shareMethod) {
                case "token":
                    return new WeChatTokenChannel(mIsLocal, getForward(), getPriority());

                // Local h5 shares go out as plain text to wechat; non-local ones use the WeChat H5
                // channel.
                case "h5":
                    return mIsLocal
                            ? new TextShareForward("wechat", getForward(), getPriority())
                            : new WeChatH5Channel(mIsLocal, getForward(), getPriority(), null, 8, null);

                // Non-local images go to wechat_moments, and local ones go to wechat.
                case "image":
                    return new SystemPhotoForward(
                            !mIsLocal ? "wechat_moments" : "wechat",
                            getForward(),
                            getPriority());

                case "miniprogram":
                default:
                    return new WeChatDefaultChannel(mIsLocal, getForward(), getPriority());
            }
        }

        // === 微信原生渠道路由 ===
        String currentMethod = getShareInfo(getModel()).mShareMethod;
        // Re-reads the method from share info instead of reusing shareMethod above.
        switch (currentMethod == null ? "" : currentMethod) {
            case "token":
                return new WeChatTokenChannel(mIsLocal, getForward(), getPriority());

            case "h5":
                return new WeChatH5Channel(mIsLocal, getForward(), getPriority(), null, 8, null);

            case "image":
                return new WeChatForwardChannel(mIsLocal, getForward(), getPriority(), null, 8, null);

            case "miniprogram":
                // Depends on whether the model carries mini program info; neither of these two
                // channels receives mIsLocal, the forward or the priority.
                return getModel().getMiniProgramInfo() != null
                        ? new WeChatTimelineChannel()
                        : new WeChatShareChannel(0, 1, null);

            default:
                return new WeChatDefaultChannel(mIsLocal, getForward(), getPriority());
        }
    }
}
