/*
 * Single-method contract: isReady reports the implementation's readiness as a boolean.
 */
package app.factory;

public interface Readiness {

    boolean isReady();
}
