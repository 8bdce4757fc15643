package com.velbeno.plugin.qrcode.api.weight;

/** Watches whether the camera preview shows frames to scan. */
public final class ScanStateMonitor {
    private ScanStateMonitor() {
    }

    public interface StateListener {
        void onStateChanged(boolean previewShown);
    }
}
