package nn;

/**
 * The sampler that a splash lifecycle binds (app.splash.SplashLifecycle.bind); none of its
 * members is called.
 */
public interface SplashSampler {
}
