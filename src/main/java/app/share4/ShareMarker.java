/*
 * Empty marker interface; implementers need to provide no methods.
 */
package app.share4;

public interface ShareMarker {}
