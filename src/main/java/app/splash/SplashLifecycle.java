/*
 * Lifecycle hook that binds to a SplashSampler and has a matching release call.
 */
package app.splash;

public interface SplashLifecycle {
    void bind(nn.SplashSampler sampler);

    void release();
}
