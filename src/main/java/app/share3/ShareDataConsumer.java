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

  public ShareDataConsumer(String str, ShareExtras shareExtras, ShareController shareController, Ref.BooleanRef objectRef, Panel panel, PrimeInfo primeInfo2, ArrayList arrayList) {
    this.$channel = str;
    this.$urlManager = shareExtras;
    this.$this_showSharePanel = shareController;
    this.$titleUsed = objectRef;
    this.$response = panel;
    this.$primeInfo = primeInfo2;
    this.$operationRow = arrayList;
  }

  @Override
  public final void accept(PageMetrics pageMetrics) {
    // onMethodExit is reached only when the body runs, not when PatchProxy takes over.
    if (!PatchProxy.applyVoidOneRefsWithListener(pageMetrics, this, ShareDataConsumer.class, "1")) {
      ShareConfiguration shareConfiguration4 = this.$this_showSharePanel.conf;
      PageMetrics.ShareAnyData shareAnyData2 = pageMetrics.mShareAnyData;
      // Missing share data sets method, method type and mode to null.
      shareConfiguration4.setShareMethod(shareAnyData2 != null ? shareAnyData2.mShareMethod : null);
      ShareConfiguration shareConfiguration5 = this.$this_showSharePanel.conf;
      PageMetrics.ShareAnyData shareAnyData3 = pageMetrics.mShareAnyData;
      // Method type is written straight to the field, unlike method and mode.
      shareConfiguration5.shareMethodType = shareAnyData3 != null ? shareAnyData3.mShareMethodType : null;
      shareConfiguration5.setShareMode(shareAnyData3 != null ? shareAnyData3.mShareMode : null);
      ShareConfiguration shareConfiguration7 = this.$this_showSharePanel.conf;
      // Binding happens after method, type and mode are set, and before the URL and mode check.
      shareConfiguration7.bindPageMetrics(pageMetrics);
      ShareController shareController = this.$this_showSharePanel;
      ShareConfiguration shareConfiguration8 = shareController.conf;
      String str = this.$channel;
      // The URL comes from the registry entry for this consumer's channel.
      shareConfiguration8.setShareUrl(shareController.registry.getUrl(str));
      // A service is chosen only for PICTURE shares in PICTURE_TOKEN or QR_CODE mode; any other
      // case keeps the current share service.
      if (kotlin.jvm.internal.Intrinsics.areEqual(this.$this_showSharePanel.conf.getShareType(), "PICTURE")) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.$this_showSharePanel.conf.getShareMode(), "PICTURE_TOKEN")) {
          ShareController shareController2 = this.$this_showSharePanel;
          shareController2.conf.setShareService(shareController2.buildPictureToken(this.$urlManager));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(this.$this_showSharePanel.conf.getShareMode(), "QR_CODE")) {
          ShareController shareController3 = this.$this_showSharePanel;
          shareController3.conf.setShareService(shareController3.buildQrCode(this.$urlManager));
        }
      }
      PatchProxy.onMethodExit(ShareDataConsumer.class, "1");
    }
  }
}
