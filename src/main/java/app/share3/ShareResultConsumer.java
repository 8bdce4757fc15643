/*
 * Performs the same configuration update as ShareDataConsumer, minus the share method type. For
 * each page metrics item it sets method and mode, binds the metrics, and sets the channel URL from
 * the controller registry. For PICTURE shares it installs a picture-token or QR-code service built
 * from the captured extras.
 */
package app.share3;

import com.kwai.robust.PatchProxy;

import model.PageMetrics;

public final class ShareResultConsumer<T> implements io.reactivex.functions.Consumer<PageMetrics> {
  public final String $channel;
  public final ShareExtras $urlManager;
  public final ShareController this$0;

  public ShareResultConsumer(ShareController shareController, String shareChannel, ShareExtras shareExtras) {
    this.this$0 = shareController;
    this.$channel = shareChannel;
    this.$urlManager = shareExtras;
  }

  @Override
  public final void accept(PageMetrics pageMetrics) {
    if (!PatchProxy.applyVoidOneRefs(pageMetrics, this, ShareResultConsumer.class, "1")) {
      PageMetrics.ShareAnyData methodShareData = pageMetrics.mShareAnyData;
      // A null mShareAnyData sets both method and mode to null.
      this.this$0.conf.setShareMethod(methodShareData != null ? methodShareData.mShareMethod : null);
      ShareConfiguration shareConfiguration = this.this$0.conf;
      PageMetrics.ShareAnyData modeShareData = pageMetrics.mShareAnyData;
      shareConfiguration.setShareMode(modeShareData != null ? modeShareData.mShareMode : null);
      ShareConfiguration metricsConf = this.this$0.conf;
      metricsConf.bindPageMetrics(pageMetrics);
      ShareController shareController = this.this$0;
      // The URL is looked up by the captured channel on every item, so each emission refreshes it.
      shareController.conf.setShareUrl(shareController.registry.getUrl(this.$channel));
      // The mode is read back from the configuration after bindPageMetrics. A PICTURE share with
      // any other mode keeps its existing share service.
      if (kotlin.jvm.internal.Intrinsics.areEqual(this.this$0.conf.getShareType(), "PICTURE")) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.this$0.conf.getShareMode(), "PICTURE_TOKEN")) {
          ShareController pictureTokenController = this.this$0;
          pictureTokenController.conf.setShareService(pictureTokenController.buildPictureToken(this.$urlManager));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(this.this$0.conf.getShareMode(), "QR_CODE")) {
          ShareController qrCodeController = this.this$0;
          qrCodeController.conf.setShareService(qrCodeController.buildQrCode(this.$urlManager));
        }
      }
    }
  }
}
