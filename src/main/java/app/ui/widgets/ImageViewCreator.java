/*
 * Declares how an ImageView is built into a parent: createImageView without an id,
 * createImageViewWithId with an optional one, plus getContext; BaseViewBuilder implements both
 * creators by forwarding to ImageViewKt.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface ImageViewCreator {
    @NotNull
    Context getContext();

    @NotNull
    public ImageView createImageView(@NotNull ViewGroup viewGroup, @NotNull ViewGroup.LayoutParams lparams, @Nullable Function1<? super ImageView, Unit> config);

    @NotNull
    ImageView createImageViewWithId(@NotNull ViewGroup viewGroup, @Nullable Integer id,
                                    @NotNull ViewGroup.LayoutParams lparams, @Nullable Function1<? super ImageView, Unit> config);
}
