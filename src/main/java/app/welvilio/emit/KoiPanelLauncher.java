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

    public final void openKoiPanel(@Nullable Context context, boolean z, @NotNull String str, @NotNull String str2, @Nullable String str3, @Nullable String str4) throws UnsupportedEncodingException {
        if (!PatchProxy.isSupport(KoiPanelLauncher.class) || !PatchProxy.applyVoid(new Object[]{context, Boolean.valueOf(z), str, str2, str3, str4}, this, KoiPanelLauncher.class, "1")) {
            Intrinsics.checkNotNullParameter(str, "bundleId");
            Intrinsics.checkNotNullParameter(str2, "componentName");
            if (context != null) {
                RouterDispatcher.startRequest(RubasPageRequest.create(context, "kwai://koiPanelWrapper?krnScheme=" + URLEncoder.encode((z ? "kwai://koiPage" : "kwai://krn") + "?bundleId=" + str + "&componentName=" + str2 + "&isMember=1&disableDim=1&source=" + str3 + "&liveStreamId=" + str4, "UTF-8")), null);
            }
        }
    }
}
