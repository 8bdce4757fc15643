// Stands in for the IM SDK's request result (not served by any registry): the server's code (0 is
// success), its message and the parsed answer.
package result;

public class ImResult<T> {
    private final int code;
    private final String message;
    private final T data;

    public ImResult(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
