/*
 * Supplies the copy-link share channel. createService builds a ShareService whose share stream,
 * once subscribed, copies the share message to the clipboard and then shows a toast; when there is
 * no message it copies the share URL instead. showCopyTips picks the toast text, preferring a
 * non-empty success tip carried in the configuration's share info over the default text. available
 * turns the channel off for instances of KrnShareBridge.CopyLinkChannel.
 */
package app.share2;

import com.kwai.framework.krn.bridges.share.KrnShareBridge;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.manager.ShareManager;
import app.share3.ShareConfiguration;
import app.share3.ShareExtras;
import app.share3.ShareService;
import app.share3.StatParams;
import app.share5.CopyLinkTexts;
import model.PageMetrics;
import app.toast.KsToast;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import com.kuaishou.llmerchant.R;

public class CopyLinkHandler<TConf extends ShareConfiguration> implements StatParams<TConf> {

    public void showCopyTips(@NotNull TConf conf) {
        if (PatchProxy.applyVoidOneRefs(conf, this, CopyLinkHandler.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(conf, "conf");
        // Each hop may be null: share info, then any-data, then share object. A null at any level
        // leads to the default text.
        PageMetrics shareInfo = conf.getShareInfo();
        PageMetrics.ShareAnyData mShareAnyData = shareInfo != null ? shareInfo.mShareAnyData : null;
        PageMetrics.ShareData mShareObject = mShareAnyData != null ? mShareAnyData.mShareObject : null;


        // A tip of length zero is treated like a missing one, so it also falls back to the default
        // text.
        boolean hasCustomTips = mShareObject != null && mShareObject.mCopylinkSuccessTips != null &&
                mShareObject.mCopylinkSuccessTips.length() > 0;




        if (hasCustomTips) {

            KsToast.makeText(R.style.toast_style_info,mShareObject.mCopylinkSuccessTips);
        } else {

            KsToast.makeText(R.style.toast_style_info,CopyLinkTexts.defaultSuccessText());
        }
    }
    @Nullable
    @Override
    public ShareService createService(
            @Nullable final PageMetrics.ShareData shareData,
            @NotNull final TConf conf,
            @Nullable String shareType,
            @Nullable String shareName,
            @NotNull ShareExtras urlMgr) {

        // When PatchProxy returns anything other than the PatchProxyResult class marker, that
        // object replaces the whole service.
        if (PatchProxy.isSupport(CopyLinkHandler.class)) {
            Object result = PatchProxy.apply(new Object[]{shareData, conf, shareType, shareName, urlMgr}, this, CopyLinkHandler.class, "1");
            if (result != PatchProxyResult.class) {
                return (ShareService) result;
            }
        }
        Intrinsics.checkNotNullParameter(conf, "conf");
        Intrinsics.checkNotNullParameter(urlMgr, "urlMgr");
        return new ShareService(conf) {

            @Override
            public Observable share() {
                Object apply = PatchProxy.apply(this, getClass(), "1");
                if (apply != PatchProxyResult.class) {
                    return (Observable) apply;
                }
                // Observable.just emits the configuration only on subscription, so the copy and
                // the toast in doOnNext run once per subscription, on the subscribing thread.
                Observable<ShareConfiguration> doOnNext = Observable.just(getConfiguration()).doOnNext(new Consumer<ShareConfiguration>() {
                    @Override
                    public final void accept(ShareConfiguration shareConfiguration) {
                        if (PatchProxy.applyVoidOneRefs(shareConfiguration, this, getClass(), "1")) {
                            return;
                        }
                        ShareManager shareManager = ShareManager.getInstance();
                        String mShareMessage;
                        // The share message is preferred. A null message with non-null shareData
                        // falls back to mShareUrl, and a null shareData makes the copied value
                        // null.
                        if (shareData == null || (mShareMessage = shareData.mShareMessage) == null) {
                            mShareMessage = shareData != null ? shareData.mShareUrl : null;
                        }

                        shareManager.copyToClipboard(mShareMessage);
                        
                        // The toast comes after the clipboard write. It reads the outer conf
                        // captured by createService, not the emitted configuration.
                        showCopyTips(conf);
                    }
                });
                return doOnNext;
            }
        };
    }

    @Override
    public boolean available() {
        // Returns false only for instances of KrnShareBridge.CopyLinkChannel, hiding this generic
        // handler for that type.
        return !(this instanceof KrnShareBridge.CopyLinkChannel);
    }
}
