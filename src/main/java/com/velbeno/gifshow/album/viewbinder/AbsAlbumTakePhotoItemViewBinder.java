/*
 * Abstract base for the take-photo tile in the album grid: it adds a settable camera view and
 * replaces item sizing so the tile fills the width and takes the given height.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kwai.robust.PatchProxy;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class AbsAlbumTakePhotoItemViewBinder extends AbsAlbumItemViewBinder {

    @Nullable
    public View cameraView;

    public AbsAlbumTakePhotoItemViewBinder(@NotNull Fragment fragment, int viewType) {
        super(fragment, viewType);
    }

    public final void setCameraView(@Nullable View cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public void setItemViewSize(@NotNull View itemView, int itemHeight) {
        if (PatchProxy.applyVoidObjectInt(AbsAlbumTakePhotoItemViewBinder.class, "1", this, itemView, itemHeight)) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        // A view without layout params gets new ones; otherwise the existing object is edited in
        // place, which keeps its type and its other fields. With itemHeight 360 the result is
        // width MATCH_PARENT (-1) and height 360.
        if (itemView.getLayoutParams() == null) {
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        } else {
            itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.getLayoutParams().height = itemHeight;
        }
    }
}
