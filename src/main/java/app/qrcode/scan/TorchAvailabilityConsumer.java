/*
 * Reacts to preview-ready events for the flash switch. On true it checks whether the device
 * reports a camera flash; if so, it shows the switch, wires the toggle listener and selects the
 * switch from the scan controller's flashOn flag. On false it hides the switch and drops its
 * listener.
 */
package app.qrcode.scan;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.view.View;

import app.qrcode.util.FlashFeatureChecker;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class TorchAvailabilityConsumer implements io.reactivex.functions.Consumer {
    public final FlashLightPresenter presenter;

    public TorchAvailabilityConsumer(FlashLightPresenter presenter) {
        this.presenter = presenter;
    }

    //配置闪光灯按钮点击事件。如果有闪光灯，生成相应的控制按钮；如果没有，隐藏该按钮。
    @Override
    public final void accept(Object obj) {
        boolean isReady = (Boolean) obj;
        if (!PatchProxy.applyVoidBoolean(FlashLightPresenter.class, "5", presenter, isReady)) {
            if (isReady) {
                //添加闪光灯开关按钮。
                if (!PatchProxy.applyVoid(presenter, FlashLightPresenter.class, "6")) {
                    Context context = presenter.getContext();
                    // When the proxy returns PatchProxyResult.class it gave no answer, so the
                    // system feature list is scanned for the camera flash feature; otherwise the
                    // proxy's boolean is used.
                    Object proxyResult = PatchProxy.applyOneRefs(context, null, FlashFeatureChecker.class, "1");
                    boolean hasFlash;
                    if (proxyResult == PatchProxyResult.class) {
                        hasFlash = false;
                        FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
                        for (FeatureInfo feature : features) {
                            if ("android.hardware.camera.flash".equals(feature.name)) {
                                hasFlash = true;
                                break;
                            }
                        }
                    } else {
                        hasFlash = (Boolean) proxyResult;
                    }
                    // Without a flash nothing changes, so a switch hidden earlier stays hidden;
                    // each true event on a device with a flash replaces the click listener with a
                    // new one.
                    if (hasFlash) {
                        presenter.flashSwitcherView.setVisibility(View.VISIBLE);
                        presenter.flashSwitcherView.setOnClickListener(new FlashToggleClickListener(presenter));
                        presenter.flashSwitcherView.setSelected(presenter.qrcodeManagerDelegate.getScanController().flashOn);
                    }
                }
            } else if (!PatchProxy.applyVoid(presenter, FlashLightPresenter.class, "8")) {
                //隐藏闪光灯开关按钮。
                presenter.flashSwitcherView.setVisibility(View.INVISIBLE);
                presenter.flashSwitcherView.setOnClickListener(null);
            }
        }
    }
}
