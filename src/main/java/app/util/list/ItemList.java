package app.util.list;

/**
 *  对数据集合进行抽象
 * @param <T> The item that need to show
 */
public interface ItemList<T> {
	
	  /**
     * get a data Item in the list
     *
     * @param index the index of the item
     */
    T getItem(int index);
    /**
     * get the size of the list
     *
     * @return size of the list
     */
    int getItemsCount();
    
    /**
     * get the index of the item in the current List
     * @param m the item
     */
    int indexOf(T m);
}
