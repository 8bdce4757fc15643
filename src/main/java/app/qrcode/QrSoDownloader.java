/*
 * Tracks and triggers loading of the qrcode plugins and their native libraries, using static
 * volatile flags shared with its Rx handlers. requireLoad starts an async qrcode load, whose
 * result QrMmuLoadHandler turns into loading mmu_new_lib. downloadIconvAndObjdetect does the same
 * for two further plugins through QrSoLoadHandler. loadMmuNewLib loads the library synchronously
 * when the plugin is already available. The remaining query methods report those flags or ask the
 * plugin framework directly.
 */
package app.qrcode;

import com.kwai.plugin.dva.Dva;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.plugin.impl.search.util.SearchLoadPolicy;
import com.velbeno.gifshow.util.rx.RxBus;

import event.MmuLibLoadedEvent;

import locator.ServiceLocator;

import nativelib.NativeLibLoader;

import pluginload.PluginLoadService;

import qr.QrSoLoadService;

import qrlog.QrLog;

import route.RouteDefinition;

public class QrSoDownloader implements QrSoLoadService {
    public static volatile boolean downloading;
    /**
     * Set by loadMmuNewLib or QrMmuLoadHandler after mmu_new_lib loads; never reset in this class.
     */
    public static volatile boolean mmuNewLibLoaded;
    /**
     * Set only by QrSoLoadHandler, and only after both iconv and product_objdetect load.
     */
    public static volatile boolean soLibsLoaded;
    public static volatile boolean flag;

    @Override
    public boolean isSoListLoaded() {
        return soLibsLoaded;
    }

    @Override
    public boolean isMmuLibLoaded() {
        return mmuNewLibLoaded;
    }

    /**
     * While downloading is set, further calls do nothing. QrMmuLoadHandler clears the flag once
     * the load result arrives, and QrDownloadFailureHandler when the download fails.
     */
    @Override
    public void requireLoad() {
        if (PatchProxy.applyVoid(this, QrSoDownloader.class, "4")) {
            return;
        }
        if (!downloading) {
            downloading = true;
            ((PluginLoadService) ServiceLocator.get(5639491)).load(SearchLoadPolicy.SILENT, "qrcode").subscribe(QrMmuLoadHandler.INSTANCE, QrDownloadFailureHandler.INSTANCE);
        }
    }

    /**
     * Has no in-progress guard, so each call starts another load; its results are handled on
     * RouteDefinition.scheduler.
     */
    public static void downloadIconvAndObjdetect() {
        if (PatchProxy.applyVoid(null, QrSoDownloader.class, "5")) {
            return;
        }
        ((PluginLoadService) ServiceLocator.get(5639491)).load(SearchLoadPolicy.SILENT, "qrcode_product_objdetect", "qrcode_iconv").observeOn(RouteDefinition.scheduler).subscribe(QrSoLoadHandler.INSTANCE, QrListDownloadFailureHandler.INSTANCE);
    }

    public static boolean isQrcodeLoaded() {
        Object apply = PatchProxy.apply(null, QrSoDownloader.class, "6");
        if (apply != PatchProxyResult.class) {
            return ((Boolean)apply).booleanValue();
        }
        return Dva.instance().isLoaded("qrcode");
    }

    public static boolean isQrcodeProductObjdetectLoaded() {
        Object apply = PatchProxy.apply(null, QrSoDownloader.class, "7");
        if (apply != PatchProxyResult.class) {
            return ((Boolean)apply).booleanValue();
        }
        return Dva.instance().isLoaded("qrcode_product_objdetect");
    }

    public static boolean loadMmuNewLib() {
        Object apply = PatchProxy.apply(null, QrSoDownloader.class, "2");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // The checks run in order. It returns true if mmu_new_lib is already loaded and false if
        // the qrcode plugin is not available; otherwise it returns the result of loading the
        // library now. For example, a first call with the plugin available loads the library, sets
        // the flag, posts MmuLibLoadedEvent and returns true.
        if (mmuNewLibLoaded) {
            QrLog.i("QrSoDownloadImpl", "qrcode plugin and mmu_new_lib is exit");
            return true;
        } else if (!((PluginLoadService) ServiceLocator.get(5639491)).isAvailable("qrcode")) {
            return false;
        } else {
            try {
                NativeLibLoader.load("mmu_new_lib");
                mmuNewLibLoaded = true;
                RxBus.INSTANCE.post(new MmuLibLoadedEvent());
                QrLog.i("QrSoDownloadImpl", "load library mmu_new_lib succeed");
                return true;
            } catch (Throwable e) {
                QrLog.e("QrSoDownloadImpl", "load library mmu_new_lib failed");
                return false;
            }
        }
    }
}
