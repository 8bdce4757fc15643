/*
 * Contract for the QR scan screen's host. It supplies the page data, scan controller, camera,
 * preview and page parameters, plus Rx subjects for preview readiness, torch and zoom state, and
 * scan results.
 */
package app.scan.model;

import android.hardware.Camera;

import com.velbeno.plugin.qrcode.api.weight.CameraPreviewV2;
import com.velbeno.plugin.qrcode.api.weight.ScanController;

import io.reactivex.subjects.Subject;

import params.ScanParam;

public interface QRCodeScanHost {

    QRCodeDataProvider getDataProvider();
    ScanController getScanController();

    //摄像头相关数据
    Subject<Boolean> getPreviewReady();

    Camera getCamera();

    CameraPreviewV2 getPreview();

    ScanParam getPageContext();

    //Torch
    Subject<Boolean> getTorchStatus();

    //添加缩放
    Subject<Boolean> getZoomStatus();

    //扫描结果
    Subject<Object> getScanResultEvent();


}
