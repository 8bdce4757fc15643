package app.welvilio.emit;

import android.content.Context;

import com.kwai.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.router.RouterDispatcher;
import routerequest.RubasPageRequest;

public final class KoiPanelLauncher {
    @NotNull
    public static final KoiPanelLauncher INSTANCE = new KoiPanelLauncher();

    public final void openKoiPanel(@Nullable Context context, boolean useKoiPage, @NotNull String bundleId, @NotNull String componentName, @Nullable String source, @Nullable String liveStreamId) throws UnsupportedEncodingException {
        // The body runs when no patch is registered for the class, or when applyVoid reports that
        // it did not handle the call.
        if (!PatchProxy.isSupport(KoiPanelLauncher.class) || !PatchProxy.applyVoid(new Object[]{context, Boolean.valueOf(useKoiPage), bundleId, componentName, source, liveStreamId}, this, KoiPanelLauncher.class, "1")) {
            Intrinsics.checkNotNullParameter(bundleId, "bundleId");
            Intrinsics.checkNotNullParameter(componentName, "componentName");
            // A null context means nothing is opened and no error is raised.
            if (context != null) {
                RouterDispatcher.startRequest(RubasPageRequest.create(context, "kwai://koiPanelWrapper?krnScheme=" + URLEncoder.encode((useKoiPage ? "kwai://koiPage" : "kwai://krn") + "?bundleId=" + bundleId + "&componentName=" + componentName + "&isMember=1&disableDim=1&source=" + source + "&liveStreamId=" + liveStreamId, "UTF-8")), null);
            }
        }
    }
}
