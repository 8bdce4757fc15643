package com.velbeno.gifshow.album.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.album.selected.SelectedPanel;

/**
 * The album's home page; its media list sits in the list container, over which the page's
 * presenters lay their views.
 */
public class AlbumFragment extends Fragment {
    @Nullable
    private FrameLayout listContainer;

    private final SelectedPanel selectedPanel = new SelectedPanel();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        listContainer = new FrameLayout(inflater.getContext());
        return listContainer;
    }

    @Nullable
    public View listContainer() {
        return listContainer;
    }

    public SelectedPanel getSelectedPanel() {
        return selectedPanel;
    }
}
