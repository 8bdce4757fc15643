package app.scan.model;

import android.hardware.Camera;

import com.velbeno.plugin.qrcode.api.weight.CameraPreviewV2;
import com.velbeno.plugin.qrcode.api.weight.ScanController;

import app.subject.f_2;

import params.ScanParam;

/**
 * Exposes the camera, preview, detector and observable scan state to the scan pages.
 */
public interface QRCodeScanHost {

    QRCodeDataProvider getDataProvider();
    ScanController getScanController();

    //摄像头相关数据
    f_2<Boolean> getPreviewReady();

    Camera getCamera();

    CameraPreviewV2 getPreview();

    ScanParam getPageContext();

    //Torch
    f_2<Boolean> getTorchStatus();

    //添加缩放
    f_2<Boolean> getZoomStatus();

    //扫描结果
    f_2<Object> getScanResultEvent();


}
