package datasource;

import model.GrootModel;

import f0.a_2;

import java.util.List;

/**
 * In BaseDataSource the Silently variants change the list without notifying listeners, and each
 * boolean result reports whether anything changed.
 */
public interface DataSource<MODEL extends GrootModel> {
    boolean add(@a_2 MODEL model);

    boolean addAll(@a_2 List<MODEL> list);

    boolean addAllAt(int i, @a_2 List<MODEL> list);

    boolean addAllAtSilently(int i, @a_2 List<MODEL> list);

    boolean addAllSilently(@a_2 List<MODEL> list);

    boolean addAt(int i, @a_2 MODEL model);

    boolean addAtSilently(int i, @a_2 MODEL model);

    boolean addSilently(@a_2 MODEL model);

    boolean allowsDuplicates();

    boolean clear();

    boolean contains(@a_2 MODEL model);

    List<MODEL> copyItems();

    MODEL get(int i);

    int indexOf(@a_2 MODEL model);

    boolean isEmpty();

    void notifyChanged();

    /**
     * remove2 removes by model, while remove(int) removes by position.
     */
    boolean remove2(@a_2 MODEL model);

    boolean removeAll(@a_2 List<MODEL> list);

    boolean removeAllSilently(@a_2 List<MODEL> list);

    MODEL removeAtSilently(int i);

    boolean removeSilently(@a_2 MODEL model);

    boolean replaceAll(@a_2 List<MODEL> list);

    boolean replaceAllSilently(@a_2 List<MODEL> list);

    /**
     * replaceAt overwrites the positions starting at i with the list's entries.
     */
    boolean replaceAt(int i, @a_2 List<MODEL> list);

    boolean replaceAtSilently(int i, @a_2 List<MODEL> list);

    boolean setItem(int i, @a_2 MODEL model);

    int size();

    MODEL remove(int i);
}
