/*
 * Callback that receives one changed item of type T.
 */
package kds.config;

public interface ChangeListener<T>
{
    void onChanged(T item);
}
