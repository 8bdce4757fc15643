/*
 * Reacts to an Rx event by mounting a side menu fragment, built from a fixed llmerchant URI, into
 * the home activity's fragment_container. The incoming value only matters for PatchProxy. The
 * fragment is kept in the static LLHomeActivity.sideFragment, so every consumer instance sees the
 * same one.
 */
package com.kwai.llmerchant.home;

import androidx.fragment.app.FragmentTransaction;

import com.kuaishou.llmerchant.R;
import com.kwai.llmerchant.home.rn.MenuSlideKrnFragment;
import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import app.util3.CommonUtilTag;

import logging.AccountLogger;

public final class SideFragmentConsumer<T> implements Consumer {
    public final LLHomeActivity activity;

    public SideFragmentConsumer(LLHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) {
        // The value is cast to Boolean only for this PatchProxy call. When PatchProxy takes the
        // call, nothing below runs.
        if (PatchProxy.applyVoidOneRefs((Boolean) value, this, SideFragmentConsumer.class, "1")) {
            return;
        }

        // 防御 1：Activity正在销毁、已结束时，直接跳过事务
        if (activity.isFinishing() || activity.isDestroyed()) {
            CommonUtilTag.getInstance().info("LLHomeActivity", "Activity is finishing or destroyed, skip fragment transaction");
            return;
        }

        // 防御 2：关键容器不存在时，直接跳过
        if (activity.findViewById(R.id.fragment_container) == null) {
            CommonUtilTag.getInstance().info("LLHomeActivity", "fragment_container not found, skip fragment transaction");
            return;
        }

        // commit() throws IllegalStateException once the activity has saved its state, and the
        // catch below logs it instead of crashing.
        try {
            // 若Fragment已创建，直接检查是否已添加
            if (LLHomeActivity.sideFragment != null) {
                boolean alreadyAdded = LLHomeActivity.sideFragment.isAdded();
                if(alreadyAdded){
                    CommonUtilTag.getInstance().info("LLHomeActivity", "Fragment already added, skip");
                    return;
                }
            }

            // The static field is set before the transaction, so it points at the new fragment
            // even if the commit then fails.
            LLHomeActivity.sideFragment = MenuSlideKrnFragment.newInstanceFromUri(
                    "llmerchant://krn?bundleId=SyvoRaMerchantHome&componentName=Side&themeStyle=1", false);
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, LLHomeActivity.sideFragment);
            ft.commit();

        } catch (Exception e) {
            // 兜底：任何异常都捕获，避免崩溃
            CommonUtilTag.getInstance().error("LLHomeActivity", "Failed to add side fragment", e);
            AccountLogger.logError(e, null, 2, null);
        }
    }
}
