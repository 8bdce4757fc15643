/*
 * Receives push signals and passes those of one signal type, decoded as UTF-8 text, to
 * KskManager's native push handler. On the way the text meets three PatchProxy checks, on
 * KskCacheService, its cache delegate and KskManager, and any that reports the call handled ends
 * processing.
 */
package push;

import com.kwai.kop.pecan.KskManager;
import com.kwai.robust.PatchProxy;

import app.kop.convert.KskCacheAdapter;
import app.offlinecache.KskCacheService;

import java.util.Objects;

import kop.KopLog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import pushsignal.PushSignalListener;

public final class KrnPushReceiver implements PushSignalListener {
    public static final KrnPushReceiver INSTANCE = new KrnPushReceiver();

    @Override
    public final void onSignalReceived(String dataType, String pushType, byte[] message) {
        if (PatchProxy.applyVoidThreeRefs(dataType, pushType, message, this, KrnPushReceiver.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(pushType, "signal");
        // Signals of any other type are logged and dropped; dataType is not read.
        if (!Intrinsics.areEqual("Push.Webserver.client.krn", pushType)) {
            KopLog.INSTANCE.w("KwaiKopPushManager", "push signal " + pushType + " not equals to Push.Webserver.client.krn, ignore");
            return;
        }
        // A null payload is logged and dropped; an empty one still goes on as an empty string.
        if (message == null) {
            KopLog.INSTANCE.w("KwaiKopPushManager", "push extra info is null, ignore");
            return;
        }
        String pushBundleInfo = new String(message, Charsets.UTF_8);
        KopLog.INSTANCE.info("KwaiKopPushManager", "receive push message，pushBundleInfo = " + pushBundleInfo);
        KskCacheService service = KskCacheService.instance;
        // requireNonNull throws when the service, delegate or manager static is not set, instead
        // of dropping the push.
        Objects.requireNonNull(service);
        if (PatchProxy.applyVoidOneRefs(pushBundleInfo, service, KskCacheService.class, "23")) {
            return;
        }
        Intrinsics.checkNotNullParameter(pushBundleInfo, "pushString");
        KskCacheAdapter cacheDelegate = KskCacheService.cacheDelegate;
        Objects.requireNonNull(cacheDelegate);
        if (PatchProxy.applyVoidOneRefs(pushBundleInfo, cacheDelegate, KskCacheAdapter.class, "17")) {
            return;
        }
        Intrinsics.checkNotNullParameter(pushBundleInfo, "pushString");
        KskManager manager = KskManager.instance;
        Objects.requireNonNull(manager);
        if (!PatchProxy.applyVoidOneRefs(pushBundleInfo, manager, KskManager.class, "25")) {
            Intrinsics.checkNotNullParameter(pushBundleInfo, "jsonString");
            // ensureInitialized runs before every native call, so the handler never receives text
            // ahead of it.
            manager.ensureInitialized();
            manager.nativeHandlePushReceived(pushBundleInfo);
        }
    }
}
