/*
 * Offers a static logging entry for share element packages, alongside a singleton INSTANCE that
 * carries no state.
 */
package app.share4;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareLogger {
    @NotNull
    public static final ShareLogger INSTANCE = new ShareLogger();

    @JvmStatic
    public static final void logElementPackage(int operateId, @Nullable String shareMode, @NotNull ClientEvent.ElementPackage elementPackage) {
        // PatchProxy is consulted first, so a call it handles returns before the null check and
        // does not throw even for a null elementPackage.
        if (PatchProxy.applyVoidIntObjectObject(ShareLogger.class, "7", null, operateId, shareMode, elementPackage)) {
            return;
        }
        Intrinsics.checkNotNullParameter(elementPackage, "elementPackage");
    }
}
