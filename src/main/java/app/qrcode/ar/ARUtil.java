package app.qrcode.ar;

/**
 * The AR scan's frame-orientation helpers' hook key: their bodies (display rotation to degrees,
 * frame orientation = (360 - degrees + 90) % 360) are written out where they are used.
 */
public final class ARUtil {

    private ARUtil() {
    }
}
