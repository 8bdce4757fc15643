/*
 * One full-size page of an image atlas. It is a FrameLayout holding a hidden loading spinner and a
 * Fresco-backed image view, both centered. The constructor builds and configures both children
 * first, then sets this view's own layout params and background, then adds the children. The
 * getters expose both children so callers can bind images and toggle the spinner.
 */
package app.atlas;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.refresh.KwaiLoadingView;
import com.velbeno.gifshow.image.KwaiImageView;

import org.jetbrains.annotations.NotNull;

import app.util3.ResUtil;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nSlideAtlasItemView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SlideAtlasItemView.kt\ncom/kwai/component/photo/detail/core/atlas/SlideAtlasItemView\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,31:1\n1#2:32\n*E\n")
public final class SlideAtlasItemView extends FrameLayout {

    /**
     * Final and created in the constructor, so it is never null after construction.
     */
    @NotNull
    public final KwaiImageView imageView;

    /**
     * Starts GONE; callers change its visibility through getLoadingView.
     */
    @NotNull
    public final KwaiLoadingView loadingView;


    @NotNull
    public final KwaiImageView getImageView() {
        return this.imageView;
    }

    @NotNull
    public final KwaiLoadingView getLoadingView() {
        return this.loadingView;
    }

    public SlideAtlasItemView(@NotNull Context context) {
        super(context);


        // Rejects a null context with an exception before any child view is built.
        Intrinsics.checkNotNullParameter(context, "context");
        KwaiLoadingView kwaiLoadingView = new KwaiLoadingView(context);
        // The spinner starts hidden and takes no layout space until shown.
        kwaiLoadingView.setVisibility(View.GONE);
        this.loadingView = kwaiLoadingView;
        KwaiImageView kwaiImageView = new KwaiImageView(context);
        // The fixed id lets other code find the image inside this item with findViewById.
        kwaiImageView.setId(R.id.autoplay_image_item_image);
        GenericDraweeHierarchyBuilder newBuilderWithResources = new GenericDraweeHierarchyBuilder(context.getResources());
        // A solid colour shows until an image is set.
        newBuilderWithResources.setPlaceholderImage(R.color.atlas_item_placeholder);
        // A zero fade makes a loaded image replace the placeholder at once instead of
        // cross-fading.
        newBuilderWithResources.setFadeDuration(0);
        kwaiImageView.setHierarchy(newBuilderWithResources.build());
        this.imageView = kwaiImageView;
        // Each item fills its parent in both directions.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setBackground(ResUtil.getDrawable(R.color.atlas_item_background));
        // The spinner sits centered at its own size.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        Unit unit = Unit.INSTANCE;
        // Adding the spinner before the image puts it beneath the image in FrameLayout drawing
        // order.
        addView(this.loadingView, layoutParams);
        // The image spans the full width but only its own height, so it is centered vertically
        // when it is shorter than the item.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER;
        addView(this.imageView, layoutParams2);
    }
}
