package albumviewbinder;

import java.util.LinkedHashMap;
import java.util.Map;

/** Which view binder class the album uses in place of each of its default ones. */
public class ViewBinderOption {
    public final Map<String, String> binders = new LinkedHashMap<>();

    public <T> ViewBinderOption bindViewBinder(Class<T> base, Class<? extends T> binder) {
        binders.put(base.getName(), binder.getName());
        return this;
    }
}
