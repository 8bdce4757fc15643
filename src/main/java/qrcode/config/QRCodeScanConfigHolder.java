/*
 * Serializable wrapper whose one field Gson fills from the JSON key scanTabConfig, holding the
 * scan tab's configuration object.
 */
package qrcode.config;

import com.velbeno.plugin.qrcode.api.startup.QRCodeScanTabConfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 扫一扫标签页 配置
 */
public class QRCodeScanConfigHolder implements Serializable {
    public static final long serialVersionUID = -1028282113989462618L;

    @SerializedName("scanTabConfig")
    public QRCodeScanTabConfig mQRCodeScanTabConfig;
}
