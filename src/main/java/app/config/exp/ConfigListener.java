/*
 * Callback that receives a value of type T from JsonParseCallback.
 */
package app.config.exp;

@kotlin.Metadata
public interface ConfigListener<T> {
    void onChanged(T value);
}
