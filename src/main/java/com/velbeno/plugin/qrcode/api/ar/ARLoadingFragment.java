/*
 * Dialog fragment for AR loading. onCreateDialog builds a dialog with no title in the AR loading
 * theme. The back key can dismiss it, but a touch outside cannot. onCreateView inflates the
 * loading layout as its content, and both methods first take a PatchProxy result when one is
 * given.
 */
package com.velbeno.plugin.qrcode.api.ar;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.fragment.BaseDialogFragment;

import layoututil.LayoutInflaterUtil;
import com.kuaishou.llmerchant.R;

public class ARLoadingFragment extends BaseDialogFragment {

    public Dialog loadingDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Object patchedNew = PatchProxy.applyOneRefs(savedInstanceState, this, ARLoadingFragment.class, "1");
        if (patchedNew != PatchProxyResult.class) {
            return (Dialog) patchedNew;
        }
        // setStyle has to run before super.onCreateDialog, because the base dialog is built with
        // the style and theme set here.
        setStyle(STYLE_NO_TITLE, R.style.Theme_ARLoadingDialog);
        loadingDialog = super.onCreateDialog(savedInstanceState);
        // Cancelable stays true so back closes the dialog, while the next line stops outside
        // touches from closing it.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        Object patchedNew = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, ARLoadingFragment.class, "2");
        if (patchedNew != PatchProxyResult.class) {
            return (View) patchedNew;
        }
        return LayoutInflaterUtil.inflate(inflater, R.layout.qrcode_ar_loading_fragment, container, false);
    }
}
