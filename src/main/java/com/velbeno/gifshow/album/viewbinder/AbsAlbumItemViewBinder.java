package com.velbeno.gifshow.album.viewbinder;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

/** Binds one kind of album grid item (viewType) for the album fragment that shows it. */
public abstract class AbsAlbumItemViewBinder {
    @NotNull
    public final Fragment fragment;
    public final int viewType;

    public AbsAlbumItemViewBinder(@NotNull Fragment fragment, int viewType) {
        this.fragment = fragment;
        this.viewType = viewType;
    }

    /** Sizes an item view of this kind for an item height in pixels. */
    public abstract void setItemViewSize(@NotNull View itemView, int itemHeight);
}
