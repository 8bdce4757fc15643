/*
 * Builds the album page's view as a bare FrameLayout. Once that view exists, it gives the list
 * snapshot presenter the AlbumAssetViewModel from the activity's store. The host screen supplies
 * the callback and the image info provider through setters. The selected panel lasts as long as
 * the fragment, while each new view gets a new presenter, which is detached when that view is
 * destroyed.
 */
package com.velbeno.gifshow.album.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.velbeno.gifshow.album.IAlbumMainFragment;
import com.velbeno.gifshow.album.selected.SelectedPanel;

import album.asset.AlbumAssetViewModel;
import album.snapshot.AlbumListSnapshotPresenter;
import albumkit.ImageInfoProvider;

/**
 * The album's home page; its media list sits in the list container, over which the page's
 * presenters lay their views (the list snapshot). Its screen hands it the callback that it tells
 * when its tab is selected (on first showing) and what it reads image sizes with.
 */
public class AlbumFragment extends Fragment implements IAlbumMainFragment {
    @Nullable
    private FrameLayout listContainer;

    /**
     * Made with the fragment, so it survives view recreation.
     */
    private final SelectedPanel selectedPanel = new SelectedPanel();
    @Nullable
    private Callback callback;
    /**
     * Null until the host calls setImageInfoProvider; the getter returns it unchecked.
     */
    private ImageInfoProvider imageInfoProvider;
    @Nullable
    private AlbumListSnapshotPresenter snapshotPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The page's whole view is this container, which listContainer() hands to presenters.
        listContainer = new FrameLayout(inflater.getContext());
        return listContainer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The model comes from the activity's ViewModelStore, so this is the same
        // AlbumAssetViewModel the activity already made under that class, not a new one.
        snapshotPresenter = new AlbumListSnapshotPresenter(this);
        snapshotPresenter.setViewModel(new ViewModelProvider(requireActivity()).get(AlbumAssetViewModel.class));
        // Only on a fresh creation: a view restored from saved state does not report the tab
        // again. A callback set after this point misses this first notice.
        if (savedInstanceState == null && callback != null) {
            callback.onTabSelected();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field still holds the detached presenter until the next onViewCreated replaces it.
        snapshotPresenter.onDetach();
    }

    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    public void setImageInfoProvider(ImageInfoProvider imageInfoProvider) {
        this.imageInfoProvider = imageInfoProvider;
    }

    public ImageInfoProvider getImageInfoProvider() {
        return imageInfoProvider;
    }

    /**
     * Null before the first onViewCreated.
     */
    @Nullable
    public AlbumListSnapshotPresenter getSnapshotPresenter() {
        return snapshotPresenter;
    }

    /**
     * Null until onCreateView has run.
     */
    @Nullable
    public View listContainer() {
        return listContainer;
    }

    public SelectedPanel getSelectedPanel() {
        return selectedPanel;
    }
}
