package com.velbeno.gifshow.album;

/**
 * The album picker's main page, handed to the album plug-in when the picker opens and closes.
 */
public interface IAlbumMainFragment {

    /** Told by the main page: the current item changed, the album is empty, its tab was selected. */
    interface Callback {
        void onItemChanged(item.AdapterItem adapterItem);

        void onEmpty();

        void onTabSelected();
    }

    /** Told when a picked item is taken off the album's selection. */
    interface AlbumSelectItemListener {
        void onSelectItemRemoved(item.AdapterItem item);
    }
}
