/*
 * Builds ImageViews for an ImageViewCreator: createImageView routes back through the creator's
 * createImageViewWithId with a null id, and createImageViewWithId makes an AppCompatImageView from
 * the parent's context, configures it, optionally sets its id and adds it to the parent.
 */
package app.ui.widgets;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ImageViewKt {

    @NotNull
    public static ImageView createImageView(@NotNull ImageViewCreator creator, @NotNull ViewGroup viewGroup, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super ImageView, Unit> function1) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        return creator.createImageViewWithId(viewGroup, null, layoutParams, function1);
    }

    @NotNull
    public static ImageView createImageViewWithId(@NotNull ImageViewCreator creator, @Nullable ViewGroup viewGroup, @NotNull Integer num, @Nullable ViewGroup.LayoutParams lparams, Function1<? super ImageView, Unit> function1) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        ImageView imageView = new AppCompatImageView(viewGroup.getContext());
        // config runs before setId, so a non-null num overrides any id config set; with a null num
        // the config's id stands.
        if (function1 != null) {
            function1.invoke(imageView);
        }

        if (num != null) {
            imageView.setId(num);
        }
        // Added last, after config and id, using the lparams passed here.
        viewGroup.addView(imageView, lparams);
        return imageView;
    }
}
