/*
 * Single-method hook that receives a launch model and returns the one to use.
 */
package app.launch;

public interface LaunchInterceptor<T> {
    T intercept(T launchModel);
}
