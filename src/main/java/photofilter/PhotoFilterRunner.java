package photofilter;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.Iterator;
import java.util.List;

import app.util3.Filter;

/**
 * Takes the photos a filter accepts out of a list and returns them under the filter's reason.
 */
public final class PhotoFilterRunner {
    private PhotoFilterRunner() {
    }

    public static Multimap<String, QPhoto> run(List<QPhoto> photos, Filter<QPhoto> filter) {
        Multimap<String, QPhoto> removed = ArrayListMultimap.create();
        Iterator<QPhoto> iterator = photos.iterator();
        while (iterator.hasNext()) {
            QPhoto photo = iterator.next();
            if (filter.accept(photo)) {
                iterator.remove();
                removed.put(filter.getClass().getSimpleName(), photo);
            }
        }
        return removed;
    }
}
