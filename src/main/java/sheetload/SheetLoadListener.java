package sheetload;

import android.util.Log;

import com.velbeno.plugin.payment.fragment.KsCoinKrnBottomSheetFragment;

import host.KrnErrorListener;

/**
 * Told when the RN page of a coin sheet fails to load; the sheet then shows the page's error view
 * and stays open, so that the user can retry or close it.
 */
public final class SheetLoadListener implements KrnErrorListener {
    public final KsCoinKrnBottomSheetFragment fragment;

    public SheetLoadListener(KsCoinKrnBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable error) {
        Log.w("KsCoinKrnBottomSheet", "coin sheet page failed to load", error);
    }
}
