package app.rx;

import io.reactivex.functions.Consumer;

/**
 * A consumer of the values of an untyped stream.
 */
public interface ValueConsumer extends Consumer<Object> {
    @Override
    void accept(Object object);
}
