/*
 * Applies incoming page metrics to the controller's shared configuration. It copies the share
 * method, method type and mode from the metrics' share-any data, binds the metrics, and sets the
 * URL registered for the captured channel. For picture shares it also installs a picture-token or
 * QR-code share service built from the captured extras. The configuration is changed in place, so
 * every holder of that controller's conf sees the update.
 */
package app.share3;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;

import model.PageMetrics;
import model.Panel;
import prime.PrimeInfo;
import kotlin.jvm.internal.Ref;

public final class ShareDataConsumer<T> implements io.reactivex.functions.Consumer<PageMetrics> {
  public final Ref.BooleanRef $titleUsed;
  public final String $channel;
  public final ArrayList $operationRow;
  public final Panel $response;
  public final ShareExtras $urlManager;
  public final ShareController $this_showSharePanel;
  public final PrimeInfo $primeInfo;

  public ShareDataConsumer(String shareChannel, ShareExtras shareExtras, ShareController shareController, Ref.BooleanRef titleUsedRef, Panel panel, PrimeInfo sharePrimeInfo, ArrayList operationRowList) {
    this.$channel = shareChannel;
    this.$urlManager = shareExtras;
    this.$this_showSharePanel = shareController;
    this.$titleUsed = titleUsedRef;
    this.$response = panel;
    this.$primeInfo = sharePrimeInfo;
    this.$operationRow = operationRowList;
  }

  @Override
  public final void accept(PageMetrics pageMetrics) {
    if (!PatchProxy.applyVoidOneRefsWithListener(pageMetrics, this, ShareDataConsumer.class, "1")) {
      ShareConfiguration methodConf = this.$this_showSharePanel.conf;
      PageMetrics.ShareAnyData methodShareData = pageMetrics.mShareAnyData;
      // When mShareAnyData is null, the method, the method type and the mode are all set to null
      // rather than left unchanged.
      methodConf.setShareMethod(methodShareData != null ? methodShareData.mShareMethod : null);
      ShareConfiguration modeConf = this.$this_showSharePanel.conf;
      PageMetrics.ShareAnyData modeShareData = pageMetrics.mShareAnyData;
      modeConf.shareMethodType = modeShareData != null ? modeShareData.mShareMethodType : null;
      modeConf.setShareMode(modeShareData != null ? modeShareData.mShareMode : null);
      ShareConfiguration metricsConf = this.$this_showSharePanel.conf;
      // Binding happens after method and mode are set and before the mode is read back below, so
      // the branch tests whatever the configuration holds once the metrics are bound.
      metricsConf.bindPageMetrics(pageMetrics);
      ShareController shareController = this.$this_showSharePanel;
      ShareConfiguration urlConf = shareController.conf;
      String shareChannel = this.$channel;
      urlConf.setShareUrl(shareController.registry.getUrl(shareChannel));
      // Only the PICTURE type gets a service here. PICTURE_TOKEN and QR_CODE each install their
      // builder's result, and any other mode leaves the configuration's existing share service in
      // place.
      if (kotlin.jvm.internal.Intrinsics.areEqual(this.$this_showSharePanel.conf.getShareType(), "PICTURE")) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.$this_showSharePanel.conf.getShareMode(), "PICTURE_TOKEN")) {
          ShareController pictureTokenController = this.$this_showSharePanel;
          pictureTokenController.conf.setShareService(pictureTokenController.buildPictureToken(this.$urlManager));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(this.$this_showSharePanel.conf.getShareMode(), "QR_CODE")) {
          ShareController qrCodeController = this.$this_showSharePanel;
          qrCodeController.conf.setShareService(qrCodeController.buildQrCode(this.$urlManager));
        }
      }
      PatchProxy.onMethodExit(ShareDataConsumer.class, "1");
    }
  }
}
