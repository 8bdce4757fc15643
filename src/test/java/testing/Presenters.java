package testing;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

/** Binds a presenter as its page does: created on the page's view, then bound to objects given under keys. */
public final class Presenters {
    private Presenters() {
    }

    public static Accessor<Object> value(Object value) {
        return new Accessor<Object>() {
            @Override
            public Object get() {
                return value;
            }
        };
    }

    /** Creates presenter on view and binds it to each value under its key, a name or a class (key, value, key, value, ...). */
    public static <P extends PresenterV2> P bind(P presenter, View view, Object... keysAndValues) {
        AccessorRegistry registry = AccessorRegistry.of();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i] instanceof Class) {
                registry.putByClass((Class<?>) keysAndValues[i], value(keysAndValues[i + 1]));
            } else {
                registry.putByKey((String) keysAndValues[i], value(keysAndValues[i + 1]));
            }
        }
        presenter.create(view);
        presenter.bind(registry);
        return presenter;
    }
}
