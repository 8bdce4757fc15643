// Stands in for the IM SDK's failed-result error (not served by any registry): the server's code
// and message, and a value the caller may fall back to (e.g. the stored rows).
package result;

public class ImResultException extends Exception {
    public final int code;
    private Object value;

    public ImResultException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ImResultException setValue(Object value) {
        this.value = value;
        return this;
    }

    public Object getValue() {
        return value;
    }
}
