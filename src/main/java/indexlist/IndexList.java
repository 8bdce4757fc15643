package indexlist;

/** Values recorded with their positions, in the order they were added (app.init.InitModuleRegistry). */
public class IndexList<T> {
    public final int[] indices;
    public final Object[] values;
    public int count;

    public IndexList(int capacity) {
        indices = new int[capacity];
        values = new Object[capacity];
    }

    public int size() {
        return count;
    }

    public int indexAt(int i) {
        return indices[i];
    }

    public Object valueAt(int i) {
        return values[i];
    }
}
