/*
 * Callback that derives a value of type T from frame data.
 */
package app.animation;

public interface ValueCallback2<T> {
    T getValue(FrameInfo<T> frameInfo);
}
