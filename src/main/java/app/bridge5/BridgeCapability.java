/*
 * Declares one yes-or-no check of whether a capability is supported.
 */
package app.bridge5;

public interface BridgeCapability {

  boolean isSupported();
}
