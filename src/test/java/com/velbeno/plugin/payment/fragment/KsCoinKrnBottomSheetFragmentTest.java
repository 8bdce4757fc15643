/*
 * Shows KsCoinKrnBottomSheetFragment in a bare activity with a floating config in its arguments.
 * The sheet must host a KwaiRnFragment in its rn_container, tag the page's launch bundle with its
 * own class name as "containerSource", and use its sheetHandler as the page's state view. That
 * handler gives no loading view but does give an error view. closeSheet reports through the
 * callback; without a config the sheet removes itself.
 */
package com.velbeno.plugin.payment.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.llmerchant.R;
import com.kwai.kds.krn.api.page.KwaiRnFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.krn.ui.FloatingConfig;

@RunWith(RobolectricTestRunner.class)
public class KsCoinKrnBottomSheetFragmentTest {

    /**
     * Builds an activity and shows the sheet under the tag "coin". When a list is passed, it
     * installs a callback recording "close:<message>" and "dismiss". Pending transactions and the
     * main looper are flushed, so the child page exists when this returns.
     */
    private static KsCoinKrnBottomSheetFragment show(Bundle arguments, List<String> closes) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        KsCoinKrnBottomSheetFragment sheet = new KsCoinKrnBottomSheetFragment();
        if (closes != null) {
            sheet.callback = new KsCoinKrnBottomSheetFragment.BottomSheetCallback() {
                @Override public void onClose(String message) { closes.add("close:" + message); }
                @Override public void onDismiss() { closes.add("dismiss"); }
            };
        }
        sheet.setArguments(arguments);
        sheet.show(activity.getSupportFragmentManager(), "coin");
        // DialogFragment.show only queues the transaction; running it here adds the sheet and
        // creates its views synchronously.
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return sheet;
    }

    @Test
    public void theConfiguredRnPageOpensInTheSheetAndClosingGoesThroughTheCallback() {
        // The config's launch model names bundle "coin" and component "Recharge", and it is passed
        // under the argument key "krnFloatingConfig" that the sheet reads.
        FloatingConfig.Builder builder = new FloatingConfig.Builder();
        builder.launchModel = new LaunchModel.Builder().setBundleId("coin").setComponentName("Recharge").build();
        Bundle arguments = new Bundle();
        arguments.putParcelable("krnFloatingConfig", new FloatingConfig(builder));
        List<String> closes = new ArrayList<>();
        KsCoinKrnBottomSheetFragment sheet = show(arguments, closes);

        Fragment page = sheet.getChildFragmentManager().findFragmentById(R.id.rn_container);
        assertTrue(page instanceof KwaiRnFragment);
        KwaiRnFragment rnPage = (KwaiRnFragment) page;
        assertEquals("KsCoinKrnBottomSheetFragment", rnPage.mLaunchModel.getBundle().getString("containerSource"));
        // Reference identity: the page reports its loading and error states straight to the
        // sheet's handler.
        assertTrue(rnPage.stateView == sheet.sheetHandler);
        // The sheet never shows a loading view and always shows the page's own error view.
        assertEquals(null, sheet.sheetHandler.getLoadingView(sheet.getDialog().findViewById(R.id.rn_container)));
        assertTrue(sheet.sheetHandler.getErrorView(sheet.getDialog().findViewById(R.id.rn_container), new Exception()) != null);

        // closeSheet calls onClose with an empty message and does not remove the sheet itself, so
        // it stays added and no "dismiss" is recorded.
        sheet.closeSheet();
        assertEquals(List.of("close:"), closes);
        assertTrue(sheet.isAdded());
    }

    @Test
    public void withoutAConfigTheSheetClosesAtOnce() {
        // An empty bundle has no floating config, and no callback is given.
        KsCoinKrnBottomSheetFragment sheet = show(new Bundle(), null);
        // The sheet's dismissal is posted to the main looper, so it has to be idled once more
        // before the check.
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isAdded());
    }
}
