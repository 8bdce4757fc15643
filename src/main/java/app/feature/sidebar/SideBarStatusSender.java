/*
 * A single shared instance wraps one status string in a WritableMap under the "status" key and
 * emits it through the KrnManager instance. PatchProxy may take over the call first.
 */
package app.feature.sidebar;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.kuaishou.krn.KrnManager;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends side bar status changes to JS as the "sideBarStatusChanged" event.
 */
public final class SideBarStatusSender {

    @NotNull
    public static final SideBarStatusSender INSTANCE = new SideBarStatusSender();

    public final void sendStatus(@NotNull String action) {
        if (PatchProxy.applyVoidOneRefs(action, this, SideBarStatusSender.class, "2")) {
            return;
        }
        // The check names the parameter "status" although it is called action, so a null argument
        // throws an exception whose message mentions status.
        Intrinsics.checkNotNullParameter(action, "status");
        WritableMap wMap = Arguments.createMap();
        wMap.putString("status", action);
        KrnManager.getInstance().emitEventToJs("sideBarStatusChanged", wMap);
    }
}
