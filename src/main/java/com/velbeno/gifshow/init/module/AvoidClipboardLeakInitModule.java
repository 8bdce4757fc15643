package com.velbeno.gifshow.init.module;

import com.kwai.framework.init.InitModule;

/**
 * The start-up module against the platform clipboard's activity leak. isNeeded says whether this device
 * needs it; the program holds no clipboard work of its own for it, so it is never needed here.
 */
public class AvoidClipboardLeakInitModule extends InitModule {
    public static boolean isNeeded() {
        return false;
    }
}
