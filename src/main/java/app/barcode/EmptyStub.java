/*
 * Empty ValueMap implementation with no fields or methods of its own.
 */
package app.barcode;

import proto.ValueMap;

public final class EmptyStub implements ValueMap {
}
