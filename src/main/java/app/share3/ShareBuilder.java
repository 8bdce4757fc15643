/*
 * Collects share settings through chained setters and turns them into a ShareConfiguration in
 * build(). The self-typed parameter TBuilder lets each setter return the caller's subclass type,
 * so calls chain without casts. Each of the four setters and build() first offers the call to
 * PatchProxy, and any answer other than the PatchProxyResult.class sentinel is returned instead of
 * the normal path. build() only reads fields, so one builder can be built again after further
 * setter calls.
 */
package app.share3;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import config.ShareConfig;
import io.reactivex.Single;
import java.util.HashMap;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import painter.PainterModel;
import params.ShareParams;
import ui.ButtonData;

public class ShareBuilder<TBuilder extends ShareBuilder<TBuilder>> {

    @NotNull
    public final Activity mCurrentActivity;

    @Nullable
    public String shareContent;

    @Nullable
    public ShareTicker dataSource;

    /**
     * Starts as an empty map; build() does not pass it on, and only the single handler field
     * reaches the configuration.
     */
    @NotNull
    public final HashMap<String, ShareCallback> handlers;

    @Nullable
    public ShareCallback handler;

    @Nullable
    public ButtonData shareUrl;

    @Nullable
    public ButtonData shareDesc;

    @Nullable
    public ButtonData shareTitle;

    @Nullable
    public ButtonData shareExtra;

    /**
     * Both flags default to false and are the first two ShareConfiguration arguments.
     */
    public boolean enableCopy;

    public boolean enableReport;

    @Nullable
    public ButtonData shareImage;

    @Nullable
    public ButtonData shareIcon;

    @Nullable
    public ButtonData sharePoster;

    @Nullable
    public ButtonData shareQr;

    @Nullable
    public String source;

    @Nullable
    public String channel;

    @Nullable
    public String platform;

    @Nullable
    public String resType;

    @Nullable
    public String subType;

    @Nullable public ShareConsumer consumer;

    @Nullable public ShareListener listener;

    @Nullable public Function3<? super ShareConfiguration, ? super String, ? super Integer, Boolean> interceptor;

    @Nullable public ShareArguments shareParams;

    @Nullable public ShareParams.ResultListener resultHandler;

    @NotNull public final String mSubBiz;
    @NotNull public final String mSubjectId;
    @Nullable public ShareConfig shareConfig;

    /**
     * Defaults to Single.just(true), so a configuration built without replacing this signal emits
     * true.
     */
    @NotNull public Single<Boolean> enabledSignal;
    @Nullable public PainterModel infoProvider;

    /**
     * A null activity, sub-business or subject id throws here; shareParams may be null, and every
     * other nullable field starts null.
     */
    public ShareBuilder(@NotNull Activity mCurrentActivity, @NotNull String mSubBiz, @NotNull String mSubjectId, @Nullable ShareArguments shareParams) {
        Intrinsics.checkNotNullParameter(mCurrentActivity, "mCurrentActivity");
        Intrinsics.checkNotNullParameter(mSubBiz, "mSubBiz");
        Intrinsics.checkNotNullParameter(mSubjectId, "mSubjectId");
        this.mCurrentActivity = mCurrentActivity;
        this.mSubBiz = mSubBiz;
        this.mSubjectId = mSubjectId;
        this.shareParams = shareParams;
        this.handlers = new HashMap();
        this.enabledSignal = Single.just(true);
    }

    @NotNull
    public final Activity getActivity() { return this.mCurrentActivity; }

    @Nullable
    public final ButtonData getShareImage() { return this.shareImage; }

    @NotNull
    public ShareConfiguration build() {
        // Robust 热修复补丁拦截
        Object applyResult = PatchProxy.apply(this, ShareBuilder.class, "27");
        // PatchProxyResult.class marks "no patch"; any other value is cast and returned as the
        // finished configuration.
        if (applyResult != PatchProxyResult.class) {
            return (ShareConfiguration)applyResult;
        } else {
            // Fields are copied to locals and passed by position, so the order must match
            // ShareConfiguration's constructor; the eight ButtonData values sit next to each other
            // and a swap among them would still compile.
            Activity activity = this.mCurrentActivity;
            String subBiz = this.mSubBiz;
            String subjectId = this.mSubjectId;
            ShareArguments params = this.shareParams;
            ShareListener listener = this.listener;
            ShareConsumer consumer = this.consumer;
            Function3<? super ShareConfiguration, ? super String, ? super Integer, Boolean> interceptor = this.interceptor;
            String resType = this.resType;
            String source = this.source;
            String channel = this.channel;
            String platform = this.platform;
            ButtonData shareIcon = this.shareIcon;
            ButtonData shareTitle = this.shareTitle;
            ButtonData shareImage = this.shareImage;
            ButtonData shareUrl = this.shareUrl;
            ButtonData shareDesc = this.shareDesc;
            ButtonData shareExtra = this.shareExtra;
            ButtonData sharePoster = this.sharePoster;
            ButtonData shareQr = this.shareQr;
            boolean enableCopy = this.enableCopy;
            boolean enableReport = this.enableReport;
            ShareCallback handler = this.handler;
            String shareContent = this.shareContent;
            Single<Boolean> enabledSignal = this.enabledSignal;
            String subType = this.subType;
            PainterModel infoProvider = this.infoProvider;
            ShareParams.ResultListener resultHandler = this.resultHandler;
            ShareTicker dataSource = this.dataSource;
            ShareConfig shareConfig = this.shareConfig;
            // Arguments three, eleven and twelve are always null, and the fixed string "unknown"
            // goes between infoProvider and consumer.
            return new ShareConfiguration(enableCopy, enableReport, null, activity, subBiz, subjectId, source, channel, platform, shareContent, null, null, shareIcon, shareTitle, shareUrl, shareImage, shareDesc, shareExtra, sharePoster, shareQr, resType, subType, infoProvider, "unknown", consumer, handler, dataSource, shareConfig, listener, params, interceptor, enabledSignal, resultHandler);
        }
    }


    /**
     * Replaces any earlier handler and returns this builder cast to TBuilder for chaining.
     */
    @NotNull
    public final TBuilder setHandler(@NotNull ShareCallback hdl) {
        Object applyResult = PatchProxy.applyOneRefs(hdl, this, ShareBuilder.class, "23");
        if (applyResult != PatchProxyResult.class) {
            return (TBuilder)applyResult;
        } else {
            // The null check runs only after the patch check, so a patched call skips it.
            Intrinsics.checkNotNullParameter(hdl, "hdl");
            this.handler = hdl;
            Object self = this;
            return (TBuilder)self;
        }
    }


    /**
     * Replaces any earlier consumer; a null argument throws before the field changes.
     */
    @NotNull
    public final TBuilder setConsumer(@NotNull ShareConsumer consumer) {
        Object applyResult = PatchProxy.applyOneRefs(consumer, this, ShareBuilder.class, "4");
        if (applyResult != PatchProxyResult.class) {
            return (TBuilder)applyResult;
        } else {
            Intrinsics.checkNotNullParameter(consumer, "consumer");
            this.consumer = consumer;
            return (TBuilder)this;
        }
    }

    /**
     * Stored as given, with no check beyond null.
     */
    @NotNull
    public final TBuilder setResType(@NotNull String resTyp) {
        Object applyResult = PatchProxy.applyOneRefs(resTyp, this, ShareBuilder.class, "6");
        if (applyResult != PatchProxyResult.class) {
            return (TBuilder)applyResult;
        } else {
            Intrinsics.checkNotNullParameter(resTyp, "resTyp");
            this.resType = resTyp;
            Object self = this;
            return (TBuilder)self;
        }
    }


    /**
     * Overwrites earlier content, which build() passes as the tenth argument.
     */
    @NotNull
    public final TBuilder setShareContent(@NotNull String shareContent) {
        Object applyResult = PatchProxy.applyOneRefs(shareContent, this, ShareBuilder.class, "7");
        if (applyResult != PatchProxyResult.class) {
            return (TBuilder)applyResult;
        } else {
            Intrinsics.checkNotNullParameter(shareContent, "shareContent");
            this.shareContent = shareContent;
            return (TBuilder)this;
        }
    }

}
