/*
 * Deprecated callback that takes one value and also supplies a text string.
 */
package app.util;

@Deprecated
public interface ValueCallback2<T> {
    void accept(T t);

    String getText();
}
