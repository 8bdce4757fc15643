package app.list3;

import java.util.List;

public interface ListChangeCallback<T> {
    /**
     * Both lists arrive in one call, previous before current.
     */
    void onListChanged(@f0.a_2 List<T> previousList, @f0.a_2 List<T> currentList);
}
