package app.share3;

import com.kwai.robust.PatchProxy;

import model.PageMetrics;

public final class ShareResultConsumer<T> implements io.reactivex.functions.Consumer<PageMetrics> {
  public final String $channel;
  public final ShareExtras $urlManager;
  public final ShareController this$0;

  public ShareResultConsumer(ShareController shareController, String str, ShareExtras shareExtras) {
    this.this$0 = shareController;
    this.$channel = str;
    this.$urlManager = shareExtras;
  }

  @Override
  public final void accept(PageMetrics pageMetrics) {
    if (!PatchProxy.applyVoidOneRefs(pageMetrics, this, ShareResultConsumer.class, "1")) {
      // Missing share data sets both method and mode to null.
      PageMetrics.ShareAnyData shareAnyData4 = pageMetrics.mShareAnyData;
      this.this$0.conf.setShareMethod(shareAnyData4 != null ? shareAnyData4.mShareMethod : null);
      ShareConfiguration shareConfiguration = this.this$0.conf;
      PageMetrics.ShareAnyData shareAnyData5 = pageMetrics.mShareAnyData;
      shareConfiguration.setShareMode(shareAnyData5 != null ? shareAnyData5.mShareMode : null);
      ShareConfiguration shareConfiguration2 = this.this$0.conf;
      // Method and mode are set before page metrics are bound and before the mode is checked
      // below.
      shareConfiguration2.bindPageMetrics(pageMetrics);
      ShareController shareController = this.this$0;
      // The URL comes from the registry entry for this consumer's channel.
      shareController.conf.setShareUrl(shareController.registry.getUrl(this.$channel));
      // A service is chosen only for PICTURE shares in PICTURE_TOKEN or QR_CODE mode; any other
      // case leaves the current share service unchanged.
      if (kotlin.jvm.internal.Intrinsics.areEqual(this.this$0.conf.getShareType(), "PICTURE")) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.this$0.conf.getShareMode(), "PICTURE_TOKEN")) {
          ShareController shareController2 = this.this$0;
          shareController2.conf.setShareService(shareController2.buildPictureToken(this.$urlManager));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(this.this$0.conf.getShareMode(), "QR_CODE")) {
          ShareController shareController3 = this.this$0;
          shareController3.conf.setShareService(shareController3.buildQrCode(this.$urlManager));
        }
      }
    }
  }
}
