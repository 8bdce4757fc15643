package com.velbeno.plugin.qrcode.api.weight;

/** What the scan box shows over the preview: the code scan frame, or boxes to pick a product. */
public enum PreviewMaskStatus {
    SCAN_CODE,
    SELECT_COMMODITY
}
