/*
 * Throwable that prefixes the given message with a fixed error label and keeps the cause.
 */
package app.imageerror;

public class ImageInitException extends Throwable {
    public ImageInitException(String errorMsg, Throwable e) {
        super("[Image initialization error occurred and error msg]:" + errorMsg, e);
    }
}
