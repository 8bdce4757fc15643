package holder;

import androidx.fragment.app.Fragment;

/**
 * What a slide pager is built with: it makes the page of each item and is told which item the
 * user has swiped to.
 */
public interface ServiceHolder<T> {
    Fragment createFragment(T item);

    void onItemSelected(T item);
}
