package com.velbeno.gifshow.base.fragment;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapter.ItemAdapter;

/**
 * A part of the album page that binds its views: list items, the selected-items bar. DefaultImpls
 * holds the bodies a binder uses when it has nothing of its own to do.
 */
public interface IAlbumViewBinder {
    void setItemViewSize(View itemView, int viewType);

    void bindViewHolder(RecyclerView.ViewHolder viewHolder);

    /** Whether the binder took the page's view model over; the page then binds none itself. */
    boolean handleViewModel(ViewModel model);

    <T, VH extends RecyclerView.ViewHolder> void onBindItem(ItemAdapter<T, VH> adapter, int position,
            List<? extends Object> payloads, ViewModel model);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Item views keep the size their layout gives. */
        public static void setItemViewSize(IAlbumViewBinder binder, View itemView, int viewType) {
        }

        public static void bindViewHolder(IAlbumViewBinder binder, RecyclerView.ViewHolder viewHolder) {
        }

        public static boolean handleViewModel(IAlbumViewBinder binder, ViewModel model) {
            return false;
        }

        public static <T, VH extends RecyclerView.ViewHolder> void onBindItem(IAlbumViewBinder binder,
                ItemAdapter<T, VH> adapter, int position, List<? extends Object> payloads, ViewModel model) {
        }
    }
}
