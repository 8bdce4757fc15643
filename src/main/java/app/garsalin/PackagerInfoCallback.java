package app.garsalin;

/**
 * Receives what {@link GarsaLinManager#queryPackagerInfo} finds out about the packager at a URL.
 */
public interface PackagerInfoCallback {
}
