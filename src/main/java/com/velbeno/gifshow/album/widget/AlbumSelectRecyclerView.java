/*
 * A RecyclerView subclass with only the inflation constructor, so code must pass an AttributeSet
 * (null allowed) to build one.
 */
package com.velbeno.gifshow.album.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The album's strip of selected items.
 */
public class AlbumSelectRecyclerView extends RecyclerView {

    public AlbumSelectRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
