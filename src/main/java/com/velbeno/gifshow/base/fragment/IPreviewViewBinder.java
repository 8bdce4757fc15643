package com.velbeno.gifshow.base.fragment;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapter.ItemAdapter;
import preview.PreviewItem;

/**
 * A part of the album's preview page that binds its views: the page, each previewed item, the
 * selection strip. DefaultImpls holds the bodies a binder uses when it has nothing of its own to do.
 */
public interface IPreviewViewBinder {
    void bindView(View rootView);

    void bindViewHolder(RecyclerView.ViewHolder viewHolder);

    /** Whether the binder took the page's view model over; the page then binds none itself. */
    boolean handleViewModel(ViewModel model);

    <T, VH extends RecyclerView.ViewHolder> void onBindItem(ItemAdapter<T, VH> adapter, int position,
            List<? extends Object> payloads, ViewModel model);

    /** Whether the binder took the shown item over. */
    boolean handlePreviewItem(PreviewItem item);

    void onDestroy();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void bindViewHolder(IPreviewViewBinder binder, RecyclerView.ViewHolder viewHolder) {
        }

        public static boolean handleViewModel(IPreviewViewBinder binder, ViewModel model) {
            return false;
        }

        public static <T, VH extends RecyclerView.ViewHolder> void onBindItem(IPreviewViewBinder binder,
                ItemAdapter<T, VH> adapter, int position, List<? extends Object> payloads, ViewModel model) {
        }
    }
}
