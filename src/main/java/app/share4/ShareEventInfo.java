/*
 * Value holder describing a share for reporting: its target, two type codes, the image-source
 * config and several strings. The constructor can pull the URL and report parameters out of the
 * config, after which equals, hashCode and toString compare or print all nine fields. The fields
 * are public and mutable and hashCode reads them, so an instance must not be changed while it is a
 * key in a hashed collection.
 */
package app.share4;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.CoverRequest;

public final class ShareEventInfo {
    @Nullable
    public ShareTarget platform;
    public int shareType;
    public int newShareType;
    @Nullable
    public CoverRequest.ShareImageSource shareConfig;
    @Nullable
    public String shareMode;
    @Nullable
    public String shareUrl;
    @Nullable
    public String shareId;
    @Nullable
    public String shareReportUrlParams;
    @Nullable
    public String shareExtraInfo;

    public ShareEventInfo(ShareTarget platform, int shareType, int newShareType, CoverRequest.ShareImageSource shareConfig, String shareMode, String shareUrl, String shareId, String shareReportUrlParams, String shareExtraInfo, int mask, DefaultConstructorMarker marker) {
        // Bit 0x20 takes the share URL from shareConfig; the report params come from shareConfig only with bit 0x80, else the passed value is kept.
        if ((mask & 32) != 0) {
            // This replaces any shareUrl argument, even a non-null one, and a null shareConfig
            // makes the URL null. Example: mask 32 with shareUrl "a" and a config whose mShareUrl
            // is "b" stores "b".
            shareUrl = shareConfig != null ? shareConfig.mShareUrl : null;
        }
        String reportUrlParams;
        // Bits other than 32 and 128 change nothing here: mask 160 fills both values from
        // shareConfig, and mask 0 keeps both arguments.
        if ((mask & 128) != 0) {
            reportUrlParams = shareConfig != null ? shareConfig.mShareReportUrlParams : null;
        } else {
            reportUrlParams = shareReportUrlParams;
        }
        // PatchProxy receives the already resolved URL and report params. If it handles the call,
        // every field stays at its default of null or 0.
        if (!PatchProxy.isSupport(ShareEventInfo.class) || !PatchProxy.applyVoid(new Object[]{platform, Integer.valueOf(shareType),
                Integer.valueOf(newShareType), shareConfig, shareMode, shareUrl, shareId, reportUrlParams, shareExtraInfo}, this, ShareEventInfo.class, "1")) {
            this.platform = platform;
            this.shareType = shareType;
            this.newShareType = newShareType;
            this.shareConfig = shareConfig;
            this.shareMode = shareMode;
            this.shareUrl = shareUrl;
            this.shareId = shareId;
            this.shareReportUrlParams = reportUrlParams;
            this.shareExtraInfo = shareExtraInfo;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // All nine fields take part, compared null-safely through Intrinsics.areEqual, so a null
        // field equals only another null field.
        Object apply = PatchProxy.applyOneRefs(obj, this, ShareEventInfo.class, "9");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareEventInfo)) {
            return false;
        }
        ShareEventInfo shareEventInfo = (ShareEventInfo) obj;
        if (!Intrinsics.areEqual(this.platform, shareEventInfo.platform)) {
            return false;
        }
        if (this.shareType != shareEventInfo.shareType) {
            return false;
        }
        if (this.newShareType != shareEventInfo.newShareType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareConfig, shareEventInfo.shareConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareMode, shareEventInfo.shareMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareUrl, shareEventInfo.shareUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareId, shareEventInfo.shareId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareReportUrlParams, shareEventInfo.shareReportUrlParams)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareExtraInfo, shareEventInfo.shareExtraInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, ShareEventInfo.class, "8");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        ShareTarget shareTarget = this.platform;
        // Folds the fields in declaration order with the usual 31 multiplier, counting null as 0,
        // which keeps it consistent with equals. With every field null or 0 the result is 0, and
        // larger values wrap as plain int arithmetic.
        int result = (((((shareTarget == null ? 0 : shareTarget.hashCode()) * 31) + this.shareType) * 31) + this.newShareType) * 31;
        CoverRequest.ShareImageSource shareConfig = this.shareConfig;
        result = (result + (shareConfig == null ? 0 : shareConfig.hashCode())) * 31;
        String shareMode = this.shareMode;
        result = (result + (shareMode == null ? 0 : shareMode.hashCode())) * 31;
        String shareUrl = this.shareUrl;
        result = (result + (shareUrl == null ? 0 : shareUrl.hashCode())) * 31;
        String shareId = this.shareId;
        result = (result + (shareId == null ? 0 : shareId.hashCode())) * 31;
        String shareReportUrlParams = this.shareReportUrlParams;
        result = (result + (shareReportUrlParams == null ? 0 : shareReportUrlParams.hashCode())) * 31;
        String shareExtraInfo = this.shareExtraInfo;
        return result + (shareExtraInfo != null ? shareExtraInfo.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, ShareEventInfo.class, "7");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // shareType is printed under the label shareEventType, so searches of this text must use
        // that label.
        return "ShareEventInfo(platform=" + this.platform + ", shareEventType=" + this.shareType + ", newShareType=" + this.newShareType + ", shareConfig=" + this.shareConfig + ", shareMode=" + this.shareMode + ", shareUrl=" + this.shareUrl + ", shareId=" + this.shareId + ", shareReportUrlParams=" + this.shareReportUrlParams + ", shareExtraInfo=" + this.shareExtraInfo + ")";
    }
}
