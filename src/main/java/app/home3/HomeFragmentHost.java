/*
 * Gives a non-null BaseFragment and, for each photo, a PageList of QPhoto that may be null.
 */
package app.home3;

import app.factory.Readiness;
import pager.PageList;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeFragmentHost extends Readiness {

    @NotNull
    public BaseFragment getFragment();

    @Nullable
    public PageList<?, QPhoto> getPhotoPage(@NotNull QPhoto photo);
}
