package app.qrcode2;

import android.app.Activity;
import android.net.Uri;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.util.cdnresource.CdnResourceLoader;
import com.velbeno.gifshow.util.cdnresource.LoadingResourceFetcher;

import app.toast.KsToast;

import env.AppEnvironment;

import androidx.annotation.NonNull;

import qrhandler.BaseQrHandler;

import qrresult.QrScanResult;

import service.ServiceLocator;

import resource.LoadingResourceErrorConsumer;
import resource.LoadingResourceSource;
import resource.LoadingResourceSuccessConsumer;
import resource.ResourceDownloader;

import route.RouteDefinition;

import io.reactivex.Observable;

import util.StringUtils;
import util.UriUtils;
import com.kuaishou.llmerchant.R;

public class KwaiFtTestResolver extends BaseQrHandler {
   @Override
   public String getName() {
      return "KWAI_FT_TEST";
   }

   @Override
   public int getLevel() {
      return 2;
   }

   @Override
   public int getPriority() {
      return 910;
   }

   @Override
   public boolean canHandle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      boolean canHandle;
      Object patchResult = PatchProxy.applyTwoRefs(activity, scanResult, this, KwaiFtTestResolver.class, "1");
      if (patchResult != PatchProxyResult.class) {
         canHandle = ((Boolean)patchResult).booleanValue();
      } else if (AppEnvironment.get().isTestChannel() && scanResult.getQRCodeResult() != null && scanResult.getQRCodeResult().startsWith("likeresource://test")) {
         canHandle = true;
      } else {
         canHandle = false;
      }

      return canHandle;
   }

   @Override
   public boolean handle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      Object patchResult = PatchProxy.applyTwoRefs(activity, scanResult, this, KwaiFtTestResolver.class, "2");
      if (patchResult != PatchProxyResult.class) {
         return ((Boolean)patchResult).booleanValue();
      } else {
         Uri uri = UriUtils.parseUri(scanResult.getQRCodeResult());
         // Text that cannot be parsed returns false, so the scan is not reported as handled.
         if (uri == null) {
            return false;
         } else {
            String likeCdn = uri.getQueryParameter("likeCdn");
            KsToast.showText(R.style.toast_style_info, "开始下载资源");
            ((ResourceDownloader)ServiceLocator.get(72089767)).download("ACTIVITY_RESOURCE", likeCdn);
            CdnResourceLoader loader = CdnResourceLoader.getInstance();
            String loadingCdn = uri.getQueryParameter("loadingCdn");
            // The loadingState flag on the CdnResourceLoader singleton is shared across scans. It
            // is set before subscribing, so a second scan that arrives while a chain is pending
            // skips this block.
            if (!StringUtils.isEmpty(loadingCdn) && !loader.loadingState.isLoading()) {
               loader.loadingState.setLoading(true);
               KsToast.showText(R.style.toast_style_info, "开始下载刷新资源");
               // Work is subscribed on the background scheduler and observed on main, where the
               // success or error consumer receives the loader.
               Observable.create(new LoadingResourceSource(loadingCdn)).flatMap(new LoadingResourceFetcher(loader)).subscribeOn(RouteDefinition.background).observeOn(RouteDefinition.main).subscribe(new LoadingResourceSuccessConsumer(loader), new LoadingResourceErrorConsumer(loader));
            }

            // Returns true once the download is requested, whether or not the loading chain was
            // started.
            return true;
         }
      }
   }
}
