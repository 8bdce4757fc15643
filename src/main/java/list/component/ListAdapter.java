package list.component;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Adapter of a list-component list: header rows first, then the page list's items.
 */
public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final PageList<T> pageList = new PageList<>();
    public final HeaderInfo headerInfo = new HeaderInfo();

    /**
     * The item at an item index (headers not counted), or null past the ends.
     */
    public T getItem(int index) {
        Items<T> items = pageList.getItems();
        return items.isValidIndex(index) ? items.get(index) : null;
    }

    public HeaderInfo getHeaderInfo() {
        return headerInfo;
    }

    @Override
    public int getItemCount() {
        return headerInfo.getHeaderCount() + pageList.getItems().size();
    }

    /**
     * The loaded items of a paged list.
     */
    public static class PageList<T> {
        public final Items<T> items = new Items<>();

        public Items<T> getItems() {
            return items;
        }
    }

    public static class Items<T> extends ArrayList<T> {
        public boolean isValidIndex(int index) {
            return index >= 0 && index < size();
        }
    }

    /**
     * How many header rows come before the items.
     */
    public static class HeaderInfo {
        public int headerCount;

        public Integer getHeaderCount() {
            return headerCount;
        }
    }
}
