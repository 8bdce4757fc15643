package com.kwai.component.photo.detail.core.atlas;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal list that plays an image-set post by scrolling through its pictures. An auto
 * scroll (app.atlas.AtlasScrollTask) jumps to targetPosition and then scrolls on smoothly.
 */
public class AtlasScrollPlayerView extends RecyclerView {
    public final LinearLayoutManager layoutManager;
    public RecyclerView.Adapter<?> pageAdapter;
    public int targetPosition;
    public boolean autoScrollStarted;

    public AtlasScrollPlayerView(Context context) {
        super(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
    }
}
