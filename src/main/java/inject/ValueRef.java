package inject;

import com.smile.gifshow.annotation.provider.v2.Accessor;

/** A provided value that its receivers read and set through the reference (injectRef). */
public class ValueRef<T> extends Accessor<T> {
    private T value;

    public ValueRef(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }

    @Override
    public void set(T value) {
        this.value = value;
    }
}
