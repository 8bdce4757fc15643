/*
 * Returns a PageList of QPhoto for a non-null photo and an optional source string, or null.
 */
package app.home3;

import app.factory.Readiness;
import pager.PageList;

import com.velbeno.gifshow.entity.QPhoto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomePhotoLoader extends Readiness {

    @Nullable
    public PageList<?, QPhoto> loadPhoto(@NotNull QPhoto photo, @Nullable String from);
}
