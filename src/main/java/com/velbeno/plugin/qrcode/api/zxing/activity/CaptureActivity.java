/*
 * Hosts the scanner screen. The base activity gets its single fragment from createFragment, which
 * builds a CaptureBaseFragment. onCreate also flags the window so the display stays on while
 * scanning.
 */
package com.velbeno.plugin.qrcode.api.zxing.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.plugin.qrcode.api.zxing.fragment.CaptureBaseFragment;

import base.BaseFragmentActivity;

public class CaptureActivity extends BaseFragmentActivity {
    public static final int REQUEST_CODE = 0;

    @Override
    public Fragment createFragment() {
        // Any value other than the PatchProxyResult.class marker replaces the fragment this method
        // would build.
        Object apply = PatchProxy.apply(this, CaptureActivity.class, "3");
        if (apply != PatchProxyResult.class) {
            return (Fragment) apply;
        }
        return new CaptureBaseFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, CaptureActivity.class, "1")) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Keep the screen on while scanning.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
