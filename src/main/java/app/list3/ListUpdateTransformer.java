/*
 * Lets an implementation wrap a list modifier and a list listener, returning a decorated object of
 * the same interface. Modifiers insert LinkedArray items or remove and change ranges. Listeners
 * receive size, range and replacement updates.
 */
package app.list3;

public interface ListUpdateTransformer<T> {
    ListModifier<T> wrapModifier(ListModifier<T> modifier);
    ListListener<T> wrapListener(ListListener<T> dataListener);

    interface ListModifier<T> {
        void insertItems(int index, LinkedArray<T> items);
        void removeItems(int index, int count);
        void changeItems(int index, int count);
    }

    interface ListListener<T> {
        void onSizeChanged(int size);
        void onRangeChanged(int index, int size);

        void onRangeUpdated(int index, int size, int newIndex, int newSize, int updateFill);
        void onItemsReplaced(LinkedArray<T> items);
    }
}
