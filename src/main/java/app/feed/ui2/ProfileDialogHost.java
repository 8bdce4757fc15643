package app.feed.ui2;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.adui.AdRequest;
import app.adui.AlertInfo;
import app.adui.SheetInfo;
import app.factory.Readiness;
import sn3.b2_2;

public interface ProfileDialogHost extends Readiness {

    /**
     * The callbacks of onShowAlert, showSheet, onDismissSheet and showDialog must not be null.
     */
    void onShowAlert(@NotNull AlertInfo info, @NotNull ro3.l_2<Object, b2_2> callback);

    /**
     * loadAd and fetchAd return a gn3.b_2; their callback is optional and may be null.
     */
    @NotNull
    gn3.b_2 loadAd(@NotNull AdRequest request, @Nullable ro3.l_2<? super gn3.b_2, b2_2> callback);

    void showSheet(@NotNull Activity activity, @NotNull SheetInfo info,
               @NotNull ro3.l_2<Object, b2_2> confirmCallback);

    void onDismissSheet(@NotNull SheetInfo info, @NotNull ro3.l_2<Object, b2_2> callback);

    /**
     * Order is delay, interval, retry, offset; only retry is an int.
     */
    @NotNull
    gn3.b_2 createTimer(long delay, long interval, int retry, long offset);

    void showDialog(@NotNull Activity activity, @NotNull AlertInfo info,
                    @NotNull ro3.l_2<Object, b2_2> callback);

    @NotNull
    gn3.b_2 fetchAd(@NotNull Activity activity, @NotNull AdRequest request,
                 @Nullable ro3.l_2<? super gn3.b_2, b2_2> callback);
}
