/*
 * Builds a PageList of QPhoto around a photo, either from an untyped model list and an index or
 * from a QPhoto list. The lists and the result may be null.
 */
package app.home3;

import app.factory.Readiness;
import pager.PageList;

import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeLoadHelper extends Readiness {

    @Nullable
    public PageList<?, QPhoto> createPage(@Nullable List<?> models, int index, @NotNull QPhoto photo);

    @Nullable
    public PageList<?, QPhoto> createPageFor(@NotNull QPhoto photo, @Nullable List<? extends QPhoto> models);
}
