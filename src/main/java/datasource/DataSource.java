/*
 * Declares the list operations that BaseDataSource implements. Most mutators come in a notifying
 * form and a Silently form that makes the same change without telling listeners, while clear and
 * setItem have only one form. In BaseDataSource the mutators return whether anything changed,
 * except remove(int) and removeAtSilently, which return the removed model or null.
 */
package datasource;

import model.GrootModel;

import androidx.annotation.NonNull;

import java.util.List;

public interface DataSource<MODEL extends GrootModel> {
    boolean add(@NonNull MODEL model);

    boolean addAll(@NonNull List<MODEL> list);

    boolean addAllAt(int i, @NonNull List<MODEL> list);

    boolean addAllAtSilently(int i, @NonNull List<MODEL> list);

    boolean addAllSilently(@NonNull List<MODEL> list);

    boolean addAt(int i, @NonNull MODEL model);

    boolean addAtSilently(int i, @NonNull MODEL model);

    boolean addSilently(@NonNull MODEL model);

    boolean allowsDuplicates();

    boolean clear();

    boolean contains(@NonNull MODEL model);

    List<MODEL> copyItems();

    MODEL get(int i);

    int indexOf(@NonNull MODEL model);

    boolean isEmpty();

    void notifyChanged();

    boolean remove2(@NonNull MODEL model);

    boolean removeAll(@NonNull List<MODEL> list);

    boolean removeAllSilently(@NonNull List<MODEL> list);

    MODEL removeAtSilently(int i);

    boolean removeSilently(@NonNull MODEL model);

    boolean replaceAll(@NonNull List<MODEL> list);

    boolean replaceAllSilently(@NonNull List<MODEL> list);

    boolean replaceAt(int i, @NonNull List<MODEL> list);

    boolean replaceAtSilently(int i, @NonNull List<MODEL> list);

    boolean setItem(int i, @NonNull MODEL model);

    int size();

    MODEL remove(int i);
}
