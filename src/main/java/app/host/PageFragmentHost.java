/*
 * Supplies non-null header and footer presenters for a page fragment and reports visibility.
 * handleBack accepts a null activity or fragment and returns a boolean result.
 */
package app.host;

import android.app.Activity;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.factory.Readiness;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PageFragmentHost extends Readiness{

    @NotNull
    PresenterV2 getHeaderPresenter();

    @NotNull
    PresenterV2 getFooterPresenter();

    boolean isVisible();

    boolean handleBack(@Nullable Activity activity, @Nullable BaseFragment fragment);
}
