/*
 * Defines the copy-link entry of the share panel. isSupported decides per operation-model type
 * whether the entry appears. createShareObservable performs the action when its stream is
 * subscribed: it copies the share message or URL for the shared platform target to the clipboard,
 * shows a confirmation toast, and posts a FeedSharedEvent when a feed is present. buildShareParams
 * collects the image source, share mode, URL and id for the share event. All instances return one
 * static ShareTarget, so every copy-link operation shares the same target settings.
 */
package app.share2;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import android.os.Handler;

import app.event.FeedSharedEvent;
import app.eventbus.RxBusProvider;
import app.manager.ShareManager;
import app.model.CoverRequest;
import app.share4.ShareEventInfo;
import app.share4.ShareOperation;
import app.share4.ShareOperationDefaults;
import app.share4.ShareTarget;
import app.share4.ShareTargetDefaults;
import app.toast.KsToast;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.kuaishou.llmerchant.R;

public final class CopyLinkOperation implements ShareOperation {
    /**
     * Set by the constructor and reported by getOrder.
     */
    public int iconRes;
    /**
     * Defaults to R.string.share_copy_link and is reported by getPriority.
     */
    public int textRes;
    @Nullable
    public String customText;

    @JvmOverloads
    public CopyLinkOperation() {
        // Mask 7 sets bits 1, 2 and 4, so both iconRes and textRes take their defaults.
        this(0, 0, null, 7, null);
    }

    @JvmOverloads
    public CopyLinkOperation(int iconRes) {
        // Mask 6 leaves bit 1 clear, so the given icon is kept while textRes takes its default;
        // for example, CopyLinkOperation(5) ends with iconRes 5 and textRes share_copy_link.
        this(iconRes, 0, null, 6, null);
    }
    
    /**
     * Bit 1 of mask replaces iconRes with the fixed icon id also used by the platform target. Bit
     * 2 replaces textRes with share_copy_link.
     */
    public CopyLinkOperation(int iconRes, int textRes, String text, int mask, DefaultConstructorMarker marker) {
        if ((mask & 1) != 0) {
            iconRes = 2131234603;
        }
        if ((mask & 2) != 0) {
            textRes = R.string.share_copy_link; 
        }
       
        // If PatchProxy handles construction, the fields stay at 0 and null.
        if (!PatchProxy.applyVoidIntIntObject(CopyLinkOperation.class, "1", this, iconRes, textRes, null)) {
            this.iconRes = iconRes;
            this.textRes = textRes;
            this.customText = null;
        }
    }

    /**
     * Holds no state and is created once, for the static Companion field.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }

    @Override
    public boolean isNew() {
        return ShareOperationDefaults.isNew(this);
    }

    
    
    @Override
    public boolean isHighlighted() {
        return false;
    }   

    @Override
    public int getShareType() {
        // The value 6 matches the type assigned to the shared platform target below.
        return 6;
    }

    @Override
    public int getOrder() {
        return this.iconRes;
    }

    @Override
    public int getPriority() {
        return this.textRes;
    }

    @Override
    public boolean isEnabled() {
        return ShareOperationDefaults.isEnabled(this);
    }
  
    @NotNull
    @Override
    public KwaiOp getOperator() {
        return KwaiOp.COPY_LINK;
    }
   
    
    @Nullable
    @Override
    public ShareTarget getPlatform() {
        // Returns the same static target for every instance.
        return platform;
    }

    @Override
    public String getContent() {
        return ShareOperationDefaults.getContent(this);
    }

    @Override
    public String getText() {
        return ShareOperationDefaults.getText(this);
    }

    @Override
    public String getSubText() {
        return ShareOperationDefaults.getSubText(this);
    }

    @NotNull
    @Override
    public Observable<OperationModel> createShareObservable(@NotNull KwaiOperator kwaiOperator) {
        Object applyOneRefs = PatchProxy.applyOneRefs(kwaiOperator, this, CopyLinkOperation.class, "4");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Observable) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(kwaiOperator, "operator");
        // The model is read once and captured. The stream emits that same object, so the
        // consumer's argument and model refer to one reference.
        OperationModel model = kwaiOperator.getModel();

        
        Observable<OperationModel> doOnNext = Observable.just(model).doOnNext(new Consumer<OperationModel>() {
            @Override
            public final void accept(OperationModel operationModel) {
                if (!PatchProxy.applyVoidOneRefs(operationModel, this, getClass(), "1")) {
                    // getPlatform returns the static target, which is assigned at class load.
                    ShareTarget platform = CopyLinkOperation.this.getPlatform();
                    Intrinsics.checkNotNull(platform);
                    CoverRequest.ShareImageSource shareImageSource = model.getImageSource(platform);
                    String mShareMessage = shareImageSource.mShareMessage;
                    // When the image source has no share message, its share URL is copied instead.
                    if (mShareMessage == null) {
                        mShareMessage = shareImageSource.mShareUrl;
                    }
                    ShareManager.getInstance().copyToClipboard(mShareMessage);
                    // The type is read from the operator's model again, at emission time.
                    // Group-code shares show a fixed toast at once. All other types post
                    // ShowToastTask to the host's main handler, so their toast appears on that
                    // handler's thread after this callback returns.
                    if (kwaiOperator.getModel().getType() == OperationModel.Type.GROUP_CODE_SHARE) {
                        Intrinsics.checkNotNull(KsToast.makeTextRes(R.style.toast_style_info, R.string.share_group_code_copied));
                    } else {
                        Handler handler = kwaiOperator.getHost().getMainHandler();
                        handler.post(new ShowToastTask(CopyLinkOperation.this));
                    }
                    // The shared-feed event is posted only when the model carries a feed, and only
                    // after the clipboard write and the toast handling.
                    if (model.getFeed() != null) {
                        RxBusProvider rxBusProvider = RxBusProvider.getInstance();
                        BaseFeed baseFeed = model.getFeed();
                        Intrinsics.checkNotNull(baseFeed);
                        rxBusProvider.post(new FeedSharedEvent(baseFeed, 0));
                    }
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(doOnNext, "doOnNext(...)");
        return doOnNext;
    }

    
    
    @NotNull
    @Override
    public ShareEventInfo buildShareParams(@Nullable OperationModel operationModel) {
        Object applyOneRefs = PatchProxy.applyOneRefs(operationModel, this, CopyLinkOperation.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (ShareEventInfo) applyOneRefs;
        }
        // With a null model, every derived value below is null and only the target is filled in.
        ShareTarget target = getPlatform();
        CoverRequest.ShareImageSource imageSource;
        if (operationModel != null) {
            ShareTarget current = getPlatform();
            Intrinsics.checkNotNull(current);
            imageSource = operationModel.getImageSource(current);
        } else {
            imageSource = null;
        }
        CoverRequest modeRequest;
        String mShareMode;
        // The mode and id come from the cover request for the static platform. A missing request
        // leaves them null.
        if (operationModel != null && (modeRequest = operationModel.getCoverRequest(platform)) != null) {
            mShareMode = modeRequest.mShareMode;
        } else {
            mShareMode = null;
        }
        String mShareUrl;
        if (operationModel != null) {
            ShareTarget current = getPlatform();
            Intrinsics.checkNotNull(current);
            // The image source is looked up a second time to get the URL; a null source gives a
            // null URL.
            CoverRequest.ShareImageSource urlSource = operationModel.getImageSource(current);
            if (urlSource != null) {
                mShareUrl = urlSource.mShareUrl;
            } else {
                mShareUrl = null;
            }
        } else {
            mShareUrl = null;
        }
        CoverRequest idRequest;
        String mShareId;
        if (operationModel != null && (idRequest = operationModel.getCoverRequest(platform)) != null) {
            mShareId = idRequest.mShareId;
        } else {
            mShareId = null;
        }
        return new ShareEventInfo(target, 0, 3, imageSource, mShareMode, mShareUrl, mShareId, null, null, 384, null);
    }

    @Override
    public boolean isSupported(@NotNull OperationModel model) {
        Object applyOneRefs = PatchProxy.applyOneRefs(model, this, CopyLinkOperation.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        Intrinsics.checkNotNullParameter(model, "model");
        // Any type not listed in this switch is reported as unsupported.
        switch (model.getType()) {
            case LIVE_PUSH:
                return true;
            case H5:
                // H5 and live-play entries depend on per-model link flags, and profiles on
                // isProfileShareable.
                return model.h5LinkEnabled;
            case PAGE:
                return true;
            case PHOTO:
                if (!model.isPhotoShareable()) {
                    return false;
                }
                // Paid course videos do not offer the copy link action.
                Object applyOneRefs2 = PatchProxy.applyOneRefs(model, this, CopyLinkOperation.class, "5");
                boolean payCourse;
                if (applyOneRefs2 != PatchProxyResult.class) {
                    payCourse = ((Boolean) applyOneRefs2).booleanValue();
                } else {
                    BaseFeed feed = model.getFeed();
                    // Only a VideoFeed whose isPayCourse is true counts as paid. Any other feed,
                    // including null, is not paid, since instanceof is false for null.
                    payCourse = feed instanceof VideoFeed && ((VideoFeed) feed).isPayCourse();
                }
                return !payCourse;
            case PROFILE:
                return model.isProfileShareable();
            case LIVE_PLAY:
                return model.liveLinkEnabled;
            case GROUP_CODE_SHARE:
            case MULTI_PHOTO:
            case PUBLIC_GROUP:
            case SHARE_USER_GROUP:
            case COMMON_SHARE:
                return true;
            default:
                return false;
        }
    }
    
    @NotNull
    public static final Companion Companion = new Companion(null);
    
    @NotNull
    public static final ShareTarget platform = new ShareTarget() {
        private boolean enabled;
        private String fullName;
        private String keyName;
        private String pathName;
        private String shortName;
        private int type;
        private int count;
        private int iconRes;
        private int order;
        private KwaiOp operation;
        private boolean selected;
        private int titleRes;
        private boolean visible;

        {
            // If PatchProxy handles initialization, every field stays at false, 0 or null.
            if (!PatchProxy.applyVoid(this, getClass(), "1")) {
                enabled = true;
                titleRes = R.string.share_copy_link;
                operation = KwaiOp.COPY_LINK;
                order = 23;
                type = 6;
                keyName = "copy_link";
                pathName = "copylink";
                fullName = "share_copylink";
                shortName = "copylink";
                iconRes = 2131234603;
            }
        }

        // The getters map to differently named fields. For example, getStyle gives 23, getVersion
        // gives 6, getTitle gives "copy_link", getSubtitle gives "share_copylink" and getShareUrl
        // gives "copylink".
        @Override
        public int getVersion() {
            return this.type;
        }
        // The fields selected, visible and count are never assigned, so isSupportDirect and
        // isVisible return false and getPosition returns 0.
        @Override
        public boolean isSupportDirect() {
            return this.selected;
        }
        @Override
        public String getSubtitle() {
            return this.fullName;
        }
        @Override
        public String getTitle() {
            return this.keyName;
        }
        @Override
        public int getOrder() {
            return this.iconRes;
        }
        @Override
        public boolean isInstalled() {
            return this.enabled;
        }
        @Override
        public int getPriority() {
            return this.titleRes;
        }
        @Override
        public int getPosition() {
            return this.count;
        }
        @Override
        public KwaiOp getOperator() {
            return this.operation;
        }
        @Override
        public boolean isVisible() {
            return this.visible;
        }
        @Override
        public String getShareUrl() {
            return this.pathName;
        }
        @Override
        public String getPlatformName() {
            return this.shortName;
        }
        @Override
        public int getStyle() {
            return this.order;
        }
        // These remaining queries delegate to ShareTargetDefaults with this target.
        @Override
        public boolean isPreferred() {
            return ShareTargetDefaults.isPreferred(this);
        }
        @Override
        public boolean isPlatformEnabled() {
            return ShareTargetDefaults.isPlatformEnabled(this);
        }
        @Override
        public String getPackageName() {
            return ShareTargetDefaults.getPackageName(this);
        }
        @Override
        public String getText() {
            return ShareTargetDefaults.getText(this);
        }
        @Override
        public String getPlatformSubText() {
            return ShareTargetDefaults.getPlatformSubText(this);
        }
    };
    
    @Override
    public boolean isClickable() {
        // The entry is always tappable; whether it is offered at all is decided by isSupported.
        return true;
    }

}
