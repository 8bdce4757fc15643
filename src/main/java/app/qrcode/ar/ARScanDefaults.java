/*
 * Declares a public class with no fields or methods.
 */
package app.qrcode.ar;

public class ARScanDefaults {
}
