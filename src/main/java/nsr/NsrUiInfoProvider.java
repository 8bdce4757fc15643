/*
 * Supplies a string on request through a no-argument getter.
 */
package nsr;

public interface NsrUiInfoProvider {
    String getNsrUIInfo();
}
