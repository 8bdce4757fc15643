/*
 * Declares a Readiness contract in which the alert, sheet and dialog methods report back through a
 * non-null Kotlin Function1 that takes Object and returns Unit. loadAd, fetchAd and createTimer
 * each return a non-null Disposable.
 */
package app.feed.ui2;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.adui.AdRequest;
import app.adui.AlertInfo;
import app.adui.SheetInfo;
import app.factory.Readiness;
import kotlin.Unit;

public interface ProfileDialogHost extends Readiness {

    void onShowAlert(@NotNull AlertInfo info, @NotNull kotlin.jvm.functions.Function1<Object, Unit> callback);

    /**
     * loadAd and fetchAd return a io.reactivex.disposables.Disposable; their callback is optional and may be null.
     */
    @NotNull
    io.reactivex.disposables.Disposable loadAd(@NotNull AdRequest request, @Nullable kotlin.jvm.functions.Function1<? super io.reactivex.disposables.Disposable, Unit> callback);

    /**
     * showSheet takes an Activity, whereas onDismissSheet takes only the SheetInfo and its
     * callback.
     */
    void showSheet(@NotNull Activity activity, @NotNull SheetInfo info,
               @NotNull kotlin.jvm.functions.Function1<Object, Unit> confirmCallback);

    void onDismissSheet(@NotNull SheetInfo info, @NotNull kotlin.jvm.functions.Function1<Object, Unit> callback);

    /**
     * Takes its arguments in the order delay, interval, retry, offset; the returned Disposable is
     * the caller's handle for disposing of the timer.
     */
    @NotNull
    io.reactivex.disposables.Disposable createTimer(long delay, long interval, int retry, long offset);

    void showDialog(@NotNull Activity activity, @NotNull AlertInfo info,
                    @NotNull kotlin.jvm.functions.Function1<Object, Unit> callback);

    @NotNull
    io.reactivex.disposables.Disposable fetchAd(@NotNull Activity activity, @NotNull AdRequest request,
                 @Nullable kotlin.jvm.functions.Function1<? super io.reactivex.disposables.Disposable, Unit> callback);
}
