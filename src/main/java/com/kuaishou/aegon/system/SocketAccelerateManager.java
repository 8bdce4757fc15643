/*
 * Forwards a host name to the shared accelerator holder, marking or unmarking it for socket
 * acceleration. When no holder is assigned, both calls do nothing.
 */
package com.kuaishou.aegon.system;

import androidx.annotation.Keep;

import accelerate.ServiceHolder;

import com.kwai.robust.PatchProxy;

public class SocketAccelerateManager {

    public static volatile ServiceHolder accelerator;

    @Keep
    public static void markSocketAccelerate(String host) {
        if (PatchProxy.applyVoidOneRefs(host, null, SocketAccelerateManager.class, "1")) {
            return;
        }
        // The field is read once into a local, so the null check and the call use the same holder
        // even if another thread changes the field in between.
        ServiceHolder current = accelerator;
        if (current != null) {
            current.addMark(host);
        }
    }

    @Keep
    public static void cancelMarkSocketAccelerate(String host) {
        if (PatchProxy.applyVoidOneRefs(host, null, SocketAccelerateManager.class, "2")) {
            return;
        }
        ServiceHolder current = accelerator;
        if (current != null) {
            current.removeMark(host);
        }
    }
}
