package com.velbeno.plugin.qrcode.api.data;

/**
 * The pages of the scan screen; mTypeValue is the page's type in the scan tab config
 * (QRCodeScanTabConfig.TabItem.mType).
 */
public enum QRCodePage {
    EMPTY(""),
    QR_CODE_SCAN("scan"),
    COMMODITY_SEARCH("commodity"),
    AR("ar");

    public final String mTypeValue;

    QRCodePage(String typeValue) {
        mTypeValue = typeValue;
    }
}
