/*
 * Reacts to share outcomes with alert toasts. onShareSuccess only checks its arguments.
 * onShareFailure stays silent for some channels, for cancellations and for two error codes, and
 * otherwise shows the exception's own text or a generic failure message; onLoadFailure toasts for
 * toast-carrying and I/O errors. Each method first offers the call to PatchProxy and skips its
 * body when PatchProxy handles it.
 */
package app.share4;

import android.widget.Toast;

import com.kwai.robust.PatchProxy;
import com.kwai.sharelib.exception.ForwardCancelException;
import com.velbeno.retrofit.model.KwaiException;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

import app.share3.ShareConfiguration;
import sharecore.ShareEnvironment;
import app.share3.ShareExtras;
import sharecore.ShareResultHandler;
import com.kwai.sharelib.exception.ForwardToastException;
import model.PageMetrics;
import model.Panel;
import app.toast.KsToast;
import com.kuaishou.llmerchant.R;

@SourceDebugExtension("SMAP\nShareResultConsumer.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ShareResultConsumer.kt\ncom/velbeno/gifshow/share/ShareResultConsumer\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,74:1\n1#2:75\n*E\n")
public class ShareResultConsumer implements ShareResultHandler {
    @Override
    public void onShareSuccess(@NotNull ShareConfiguration conf, @NotNull Panel.OperationInfo element) {
        if (!PatchProxy.applyVoidTwoRefs(conf, element, this, ShareResultConsumer.class, "1")) {
            Intrinsics.checkNotNullParameter(conf, "conf");
            Intrinsics.checkNotNullParameter(element, "element");
        }
    }

    @Override
    public void onShareFailure(@NotNull ShareConfiguration conf, @NotNull Panel.OperationInfo element, @NotNull Throwable it) {
        if (!PatchProxy.applyVoidThreeRefs(conf, element, it, this, ShareResultConsumer.class, "2")) {
            Intrinsics.checkNotNullParameter(conf, "conf");
            Intrinsics.checkNotNullParameter(element, "element");
            Intrinsics.checkNotNullParameter(it, "it");
            PageMetrics shareObject = conf.getShareInfo();
            CharSequence message = null;
            PageMetrics.ShareAnyData anyData;
            // The channel filters run before any exception check, so a failure while sharing to IM
            // or SMS, or with the moment extras channel, shows nothing whatever the exception. A
            // null share info or ShareAnyData counts as no channel and falls through.
            if (Intrinsics.areEqual((shareObject == null || (anyData = shareObject.mShareAnyData) == null) ? null : anyData.mShareChannel, "IM")) {
                return;
            }
            PageMetrics shareObject2 = conf.getShareInfo();
            if (Intrinsics.areEqual((shareObject2 == null || (anyData = shareObject2.mShareAnyData) == null) ? null : anyData.mShareChannel, "SMS")) {
                return;
            }
            ShareExtras extras = conf.getExtras();
            if (Intrinsics.areEqual(extras != null ? extras.getChannel() : null, "moment")) {
                return;
            }
            // Either ForwardCancelException class ends the method without a toast.
            if (!(it instanceof ForwardCancelException) && !(it instanceof com.velbeno.gifshow.share.exception.ForwardCancelException)) {
                if (it instanceof ForwardToastException) {
                    CharSequence toast = ((ForwardToastException) it).getToast();
                    // Empty and null toast text both fall back to the share_failed string, and
                    // only non-empty text is shown as given. Example: "" leaves message null, so
                    // the fallback is used.
                    if (toast != null) {
                        if (toast.length() > 0) {
                            message = toast;
                        }
                        if (message == null) {
                            String fallback = ShareEnvironment.INSTANCE.getContext().getString(R.string.share_failed);
                            Intrinsics.checkNotNullExpressionValue(fallback, "getString(...)");
                            message = fallback;
                        }
                    } else {
                        String fallback = ShareEnvironment.INSTANCE.getContext().getString(R.string.share_failed);
                        Intrinsics.checkNotNullExpressionValue(fallback, "getString(...)");
                        message = fallback;
                    }
                    KsToast.makeText(R.style.toast_style_alert, message);
                } else if (it instanceof KwaiException) {
                    // Error codes 50000 and 50001 end silently; any other KwaiException, and any
                    // other throwable, gets the generic share_failed alert.
                    if (((KwaiException) it).getErrorCode() == 50000 || ((KwaiException) it).getErrorCode() == 50001) {
                        return;
                    }
                    KsToast.makeTextRes(R.style.toast_style_alert, R.string.share_failed);
                } else {
                    KsToast.makeTextRes(R.style.toast_style_alert, R.string.share_failed);
                }
            }
        }
    }

    @Override
    public void onLoadFailure(@NotNull ShareConfiguration conf, @NotNull Throwable it) {
        if (PatchProxy.applyVoidTwoRefs(conf, it, this, ShareResultConsumer.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(conf, "conf");
        Intrinsics.checkNotNullParameter(it, "it");
        // Here only a null toast falls back, to retry_network_unavailable, and an empty string
        // goes to the builder unchanged. The toast is short and marked official.
        if (it instanceof ForwardToastException) {
            ForwardToastException shareToastException = (ForwardToastException) it;
            KsToast.Builder builder = KsToast.createDefaultBuilder();
            String toast = shareToastException.getToast();
            if (toast == null) {
                String fallback = ShareEnvironment.INSTANCE.getContext().getString(R.string.retry_network_unavailable);
                Intrinsics.checkNotNullExpressionValue(fallback, "getString(...)");
                toast = fallback;
            }
            builder.setText(toast);
            builder.setDuration(Toast.LENGTH_SHORT);
            builder.setOfficial(true);
            KsToast.createToast(R.style.toast_style_alert, builder);
        } else if (it instanceof IOException) {
            KsToast.makeTextRes(R.style.toast_style_alert, R.string.retry_network_unavailable);
        }
    }
}
