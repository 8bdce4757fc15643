/*
 * Empty ValueMap implementation with no members of its own.
 */
package app.barcode;

import proto.ValueMap;

public final class NoOpHandler implements ValueMap {
}
