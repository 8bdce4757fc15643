/*
 * Generic one-way conversion from an input of type T to M.
 */
package view.binding;

public interface Converter<T, M> {
    M convert(T input);
}
