/*
 * Runnable that KrnInitModule posts to the UI thread to show a KRN toast, passing the root layout
 * resource to KrnToastUtils.show.
 */
package com.kwai.kds.krn.api.init;

import com.kuaishou.krn.utils.KrnToastUtils;
import com.kwai.robust.PatchProxy;
import com.kuaishou.llmerchant.R;

public final class ShowToastRunnable implements Runnable {
    public static final ShowToastRunnable INSTANCE = new ShowToastRunnable();

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ShowToastRunnable.class, "1")) {
            return;
        }
        KrnToastUtils.show(R.layout.krn_root_layout);
    }
}
