/*
 * fail always stores FAIL (0), while of stores any code it is given, so the inherited isSuccess
 * holds only when that code is 1.
 */
package paymodel;

/** A bind outcome handed back to the pay page. */
public class BindResult extends BaseBindResult {

    public static final int FAIL = 0;

    public static BindResult fail(String msg) {
        BindResult result = new BindResult();
        result.mCode = FAIL;
        result.mMsg = msg;
        return result;
    }

    public static BindResult of(int code, String msg) {
        BindResult result = new BindResult();
        result.mCode = code;
        result.mMsg = msg;
        return result;
    }
}
