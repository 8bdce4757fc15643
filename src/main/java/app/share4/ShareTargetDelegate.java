/*
 * Abstract ShareTarget and ShareOperation built around a forward target. Priority, order, text,
 * icon uri and the enabled flag are fixed at construction, taking values either from the arguments
 * or from forward according to a bitmask. Most other getters ask forward on each call, and each
 * sits behind its own patch hook. Subclasses supply getShareTargetType and share(operator), and
 * createShareObservable simply runs share. buildEventInfo assembles a ShareEventInfo from forward,
 * the target type, a content type derived from the model's cover request, and cover and image data
 * that the model finds for forward.
 */
package app.share4;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;
import com.velbeno.gifshow.share.OperationModel;
import app.model.CoverRequest;
import shareforward.ForwardTargets;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Default behaviour is delegated to the forward {@link ShareTarget}.
 */
public abstract class ShareTargetDelegate implements ShareTarget, ShareOperation {
    /**
     * The lookup is keyed by the forward target, not by this delegate.
     */
    @NotNull
    public final CoverRequest getCoverRequest(@NotNull OperationModel model) {
        Object o = PatchProxy.applyOneRefs(model, this, ShareTargetDelegate.class, "8");
        if (o != PatchProxyResult.class) {
            return (CoverRequest) o;
        }
        Intrinsics.checkNotNullParameter(model, "model");
        return model.findCoverRequest(getForward());
    }

    /**
     * Like getCoverRequest, this looks up the model's image source by the forward target.
     */
    @NotNull
    public final CoverRequest.ShareImageSource getShareImageSource(@NotNull OperationModel model) {
        Object o = PatchProxy.applyOneRefs(model, this, ShareTargetDelegate.class, "7");
        if (o != PatchProxyResult.class) {
            return (CoverRequest.ShareImageSource) o;
        }
        Intrinsics.checkNotNullParameter(model, "model");
        return model.findImageSource(getForward());
    }

    /**
     * True only when forward is installed and the model supports this target's operator.
     */
    @Override
    public boolean canShare(@NotNull OperationModel model) {
        Object o = PatchProxy.applyOneRefs(model, this, ShareTargetDelegate.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        Intrinsics.checkNotNullParameter(model, "model");
        // This hook replaces only the installed check; the operator support check still runs.
        Object installed = PatchProxy.apply(this, ShareTargetDelegate.class, "4");
        return (installed != PatchProxyResult.class ? ((Boolean) installed).booleanValue()
                : getForward().isInstalled()) && model.supports(getOperator());
    }

    @Override
    @NotNull
    public ShareEventInfo buildEventInfo(@Nullable OperationModel operationModel) {
        Object o = PatchProxy.applyOneRefs(operationModel, this, ShareTargetDelegate.class, "5");
        if (o != PatchProxyResult.class) {
            return (ShareEventInfo) o;
        }
        ShareTarget shareTarget = getForward();
        int shareTargetType = getShareTargetType();

        // content type reported for the share, derived from the share method of the cover request
        Object patchedType = PatchProxy.applyOneRefs(operationModel, this, ShareTargetDelegate.class, "3");
        int sharedContentType;
        if (patchedType != PatchProxyResult.class) {
            sharedContentType = ((Number) patchedType).intValue();
        } else if (operationModel != null) {
            // Target type 7 always reports content type 8 and never consults the cover request.
            if (getShareTargetType() == 7) {
                sharedContentType = 8;
            } else {
                CoverRequest request = getCoverRequest(operationModel);
                String shareGenerateMethod = request.mShareMethod;
                // A null share method gives 0, the same as any unlisted method.
                if (shareGenerateMethod != null) {
                    switch (shareGenerateMethod) {
                        // Gives 9 when the request's platform equals the platform name of the
                        // primary or secondary ForwardTargets, and 1 otherwise; a null
                        // mSharePlatform compares unequal to both, so it gives 1.
                        case "miniprogram":
                            {
                                ForwardTargets.Companion targets = ForwardTargets.Companion;
                                sharedContentType = !targets.getPrimaryTarget().getPlatformName().equals(request.mSharePlatform)
                                        && !targets.getSecondaryTarget().getPlatformName().equals(request.mSharePlatform) ? 1 : 9;
                                break;
                            }
                        // "picture" and "image" both report 6; for example "h5" gives 3 and
                        // "token" gives 2.
                        case "picture":
                            sharedContentType = 6;
                            break;
                        case "h5":
                            sharedContentType = 3;
                            break;
                        case "card":
                            sharedContentType = 4;
                            break;
                        case "image":
                            sharedContentType = 6;
                            break;
                        case "token":
                            sharedContentType = 2;
                            break;
                        case "download":
                            sharedContentType = 5;
                            break;
                        default:
                            sharedContentType = 0;
                            break;
                    }
                } else {
                    sharedContentType = 0;
                }
            }
        } else {
            sharedContentType = 0;
        }

        // The image source is passed to the event as is, and may be null.
        CoverRequest.ShareImageSource share3ShareImageSource =
                operationModel != null ? operationModel.findImageSource(getForward()) : null;

        CoverRequest coverRequest;
        String shareMethod;
        if (operationModel != null && (coverRequest = operationModel.findCoverRequest(getForward())) != null) {
            // The reported method comes from the cover request's mShareMode field, unlike the
            // content type, which uses mShareMethod.
            shareMethod = coverRequest.mShareMode;
        } else {
            shareMethod = null;
        }
        CoverRequest.ShareImageSource shareImageSource;
        String shareUrl;
        if (operationModel != null && (shareImageSource = operationModel.findImageSource(getForward())) != null) {
            // The url comes from the same image-source lookup, repeated against the model.
            shareUrl = shareImageSource.mShareUrl;
        } else {
            shareUrl = null;
        }
        CoverRequest idRequest;
        String shareId;
        if (operationModel != null && (idRequest = operationModel.findCoverRequest(getForward())) != null) {
            // The share id is taken from a third cover-request lookup keyed by forward.
            shareId = idRequest.mShareId;
        } else {
            shareId = null;
        }
        return new ShareEventInfo(shareTarget,
                shareTargetType,
                sharedContentType,
                share3ShareImageSource,
                shareMethod,
                shareUrl,
                shareId,
                null,
                null,
                384,
                null);
    }

    /**
     * Subclass-supplied type, returned again by getShareType; a value of 7 fixes the reported
     * content type at 8.
     */
    public abstract int getShareTargetType();

    @Override
    public int getShareType() {
        return getShareTargetType();
    }

    /** Runs the share of each subclass. */
    @NotNull
    public abstract io.reactivex.Observable<OperationModel> share(@NotNull com.velbeno.gifshow.share.KwaiOperator operator);

    @Override
    @NotNull
    public io.reactivex.Observable<OperationModel> createShareObservable(@NotNull com.velbeno.gifshow.share.KwaiOperator operator) {
        // No wrapping is added: the subclass's observable is returned directly.
        return share(operator);
    }

    @Override
    public int getContentType() {
        // Always 0, independent of the content type computed in buildEventInfo.
        return 0;
    }

    /**
     * Set once; every pass-through getter reads it at call time.
     */
    @NotNull
    public final ShareTarget forward;

    /**
     * Like order, text, iconUri and enabled, this is copied when the delegate is built and does
     * not follow later changes in forward.
     */
    public final int priority;

    public final int order;

    @NotNull
    public final String text;

    @NotNull
    public final String iconUri;

    public final boolean enabled;

    @NotNull
    public ShareTarget getForward() {
        return forward;
    }

    @Nullable
    @Override
    public ShareTarget getPlatform() {
        // A non-sentinel patch result replaces forward as the reported platform.
        Object o = PatchProxy.apply(this, ShareTargetDelegate.class, "6");
        if (o != PatchProxyResult.class) {
            return (ShareTarget) o;
        }
        return getForward();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @NotNull
    @Override
    public String getText() {
        return text;
    }

    @Override
    @NotNull
    public final KwaiOp getKwaiOp() {
        // Goes through getOperator, so that method's own patch hook can also apply.
        Object o = PatchProxy.apply(this, ShareTargetDelegate.class, "2");
        if (o != PatchProxyResult.class) {
            return (KwaiOp) o;
        }
        return getOperator();
    }

    @NotNull
    @Override
    public String getIconUri() {
        return iconUri;
    }

    /**
     * Bits of {@code defaultsMask} select which arguments take their default value.
     */
    public ShareTargetDelegate(ShareTarget forward, int priority, int order, String text, String iconUri,
            boolean enabled, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 selects priority, 4 order, 8 text and 0x10 the icon uri; bit 1 selects nothing,
        // since forward has no default.
        if ((defaultsMask & 2) != 0) {
            priority = forward.getPriority();
        }
        if ((defaultsMask & 4) != 0) {
            order = forward.getOrder();
        }
        if ((defaultsMask & 8) != 0) {
            text = forward.getText();
        }
        if ((defaultsMask & 0x10) != 0) {
            iconUri = forward.getIconUri();
        }
        // text and iconUri must be non-null after defaults are applied, or this throws.
        Intrinsics.checkNotNullParameter(forward, "forward");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(iconUri, "iconUri");
        // Bit 0x20 copies the forward target's enabled value.
        boolean isEnabled = (defaultsMask & 0x20) != 0 ? forward.isEnabled() : enabled;
        this.forward = forward;
        this.priority = priority;
        this.order = order;
        this.text = text;
        this.iconUri = iconUri;
        this.enabled = isEnabled;
    }

    @JvmOverloads
    public ShareTargetDelegate(@NotNull ShareTarget forward) {
        // Mask 62 is 2+4+8+0x10+0x20, so every optional field is copied from forward and the
        // placeholder arguments are ignored.
        this(forward, 0, 0, null, null, false, 62, null);
    }

    @Override
    public int getVersion() {
        Object o = PatchProxy.apply(this, ShareTargetDelegate.class, "13");
        if (o != PatchProxyResult.class) {
            return ((Number) o).intValue();
        }
        // Unlike the fixed fields, these getters ask forward on every call and so track its
        // current state.
        return forward.getVersion();
    }

    @Override
    public int getStyle() {
        Object o = PatchProxy.apply(this, ShareTargetDelegate.class, "12");
        if (o != PatchProxyResult.class) {
            return ((Number) o).intValue();
        }
        return forward.getStyle();
    }

    @Override
    public boolean isDefaultOption() {
        return ShareOperationDefaults.isDefaultOption(this);
    }

    @Override
    public boolean isSupportDirect() {
        Object o = PatchProxy.apply(this, ShareTargetDelegate.class, "10");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        return forward.isSupportDirect();
    }

    @Override
    public boolean isClickable() {
        // Always clickable, and never highlighted, whatever the forward target reports.
        return true;
    }

    @NotNull
    @Override
    public KwaiOp getOperator() {
        Object o = PatchProxy.apply(this, ShareTargetDelegate.class, "9");
        if (o != PatchProxyResult.class) {
            return (KwaiOp) o;
        }
        return forward.getOperator();
    }

    @Override
    public boolean isVisible() {
        Object o = PatchProxy.apply(this, ShareTargetDelegate.class, "21");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        return forward.isVisible();
    }

    @Override
    public boolean isHighlighted() {
        return false;
    }

    @Override
    public String getContent() {
        return ShareOperationDefaults.getContent(this);
    }

    @NotNull
    @Override
    public String getPlatformName() {
        Object o = PatchProxy.apply(this, ShareTargetDelegate.class, "15");
        if (o != PatchProxyResult.class) {
            return (String) o;
        }
        return forward.getPlatformName();
    }

    @NotNull
    @Override
    public String getSubtitle() {
        Object o = PatchProxy.apply(this, ShareTargetDelegate.class, "16");
        if (o != PatchProxyResult.class) {
            return (String) o;
        }
        return forward.getSubtitle();
    }

    @NotNull
    @Override
    public String getTitle() {
        Object o = PatchProxy.apply(this, ShareTargetDelegate.class, "17");
        if (o != PatchProxyResult.class) {
            return (String) o;
        }
        return forward.getTitle();
    }

    @Override
    public boolean isInstalled() {
        Object o = PatchProxy.apply(this, ShareTargetDelegate.class, "18");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        // canShare reads forward.isInstalled directly, so this method's hook does not affect it.
        return forward.isInstalled();
    }

    @Nullable
    @Override
    public String getPackageName() {
        Object o = PatchProxy.apply(this, ShareTargetDelegate.class, "20");
        if (o != PatchProxyResult.class) {
            return (String) o;
        }
        return forward.getPackageName();
    }

    @Override
    public int getPosition() {
        Object o = PatchProxy.apply(this, ShareTargetDelegate.class, "19");
        if (o != PatchProxyResult.class) {
            return ((Number) o).intValue();
        }
        return forward.getPosition();
    }

    @Override
    public boolean isAvailable() {
        Object o = PatchProxy.apply(this, ShareTargetDelegate.class, "11");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        // Asks forward.isAvailable, bypassing the interface default that would call
        // this.isInstalled.
        return forward.isAvailable();
    }

    @NotNull
    @Override
    public String getShareUrl() {
        Object o = PatchProxy.apply(this, ShareTargetDelegate.class, "14");
        if (o != PatchProxyResult.class) {
            return (String) o;
        }
        return forward.getShareUrl();
    }
}
