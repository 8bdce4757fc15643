/*
 * Interface with no members, so any class can implement it as a type marker.
 */
package qrcode;

public interface QRCodeMarker {
}
