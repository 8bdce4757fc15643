/*
 * Re-syncs the flash switch after a page life-cycle event: on event code 4, when the host has a
 * camera and the switch is visible, the switch is selected exactly when the camera's flash mode is
 * "on".
 */
package app.qrcode.scan;

import android.hardware.Camera;
import android.view.View;

public final class FlashStateConsumer implements io.reactivex.functions.Consumer {
    public final FlashLightPresenter presenter;

    public FlashStateConsumer(FlashLightPresenter presenter) {
        this.presenter = presenter;
    }

    //根据事件更新闪光灯的状态。
    @Override
    public final void accept(Object obj) {
        Integer eventCode = (Integer) obj;
        if (eventCode.intValue() == 4 && presenter.qrcodeManagerDelegate.getCamera() != null) {
            Camera.Parameters curCameraParameters = presenter.qrcodeManagerDelegate.getCamera().getParameters();
            if (presenter.flashSwitcherView.getVisibility() == View.VISIBLE) {
                presenter.flashSwitcherView.setSelected(curCameraParameters.getFlashMode().equals("on"));
            }
        }
    }
}
