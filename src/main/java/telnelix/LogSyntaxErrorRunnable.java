/*
 * After a JavaScript syntax error, removes the instance's bundles from the "rt" offline cache: the
 * KOP bundle directly, and the KRN bundle after converting it to a BundleInfo. The conversion
 * comes from a PatchProxy hook or is built inline from the bundle's id, version code, version
 * name, install directory, source and task id. A patch hook guards the whole run and skips the
 * body when it handles the call.
 */
package telnelix;

import resolver.BundleInfoConverter;

import com.kuaishou.krn.exception.KrnNativeExceptionHandler;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kwai.kop.model.KopBundleSource;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.File;

import bundle.BundleInfo;

import app.offlinecache.KskCacheService;

import resolver.BundleInfoConverter.KrnBundle;

import krnlog.KrnLogger;

import kotlin.jvm.internal.Intrinsics;

public final class LogSyntaxErrorRunnable implements Runnable {
    public final KrnReactInstance instance;

    public LogSyntaxErrorRunnable(KrnReactInstance instance) {
        this.instance = instance;
    }

    @Override
    public final void run() {
        KrnReactInstance instance = this.instance;
        // The onMethodExit call at the end pairs with this WithListener entry and runs only when
        // the body runs.
        if (!PatchProxy.applyVoidOneRefsWithListener(instance, null, KrnNativeExceptionHandler.class, "10")) {
            KrnLogger.info("SyntaxError issue happened, " + instance.getKrnBundle());
            BundleInfo kopBundle = instance.getKopBundle();
            if (kopBundle != null) {
                KskCacheService.instance.deleteBundle("rt", kopBundle);
            }
            KrnBundle krnBundle = instance.getKrnBundle();
            if (krnBundle != null) {
                Object applyOneRefs = PatchProxy.applyOneRefs(krnBundle, null, BundleInfoConverter.class, "4");
                BundleInfo bundleInfo;
                if (applyOneRefs != PatchProxyResult.class) {
                    bundleInfo = (BundleInfo) applyOneRefs;
                } else {
                    Intrinsics.checkNotNullParameter(krnBundle, "<this>");
                    BundleInfo newInfo = new BundleInfo();
                    String krnBundleId = krnBundle.bundleId;
                    // A null id or version name is replaced by an empty string rather than
                    // rejected.
                    if (krnBundleId == null) {
                        krnBundleId = "";
                    }
                    newInfo.setBundleId(krnBundleId);
                    newInfo.setVersionCode(krnBundle.versionCode);
                    String version = krnBundle.version;
                    if (version == null) {
                        version = "";
                    }
                    newInfo.setVersionName(version);
                    File file = krnBundle.bundleFile;
                    // A missing bundle file, or a file with no parent directory, throws here
                    // because the install directory is taken from the file's parent.
                    Intrinsics.checkNotNull(file);
                    String parent = file.getParent();
                    Intrinsics.checkNotNull(parent);
                    newInfo.setInstallDir(parent);
                    // Every bundle converted inline is marked REMOTE.
                    newInfo.setSource(KopBundleSource.REMOTE);
                    newInfo.setTaskId(krnBundle.taskId);
                    bundleInfo = newInfo;
                }
                KskCacheService.instance.deleteBundle("rt", bundleInfo);
            }
            PatchProxy.onMethodExit(KrnNativeExceptionHandler.class, "10");
        }
    }
}
