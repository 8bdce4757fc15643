package holder;

import com.smile.gifshow.annotation.provider.v2.Accessor;

/** A value that presenters of one page share: each reads and replaces it in place. */
public class Reference<T> extends Accessor<T> {
    private T value;

    public Reference() {
    }

    public Reference(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
