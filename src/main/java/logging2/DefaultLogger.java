/*
 * Logger whose two-argument error and warning calls go through LoggerExtensions to the
 * three-argument forms; those forms and info have empty bodies, so every call ends with no output.
 */
package logging2;

public class DefaultLogger implements Logger {
    @Override
    public void e(String tag, String message) {
        // Reaches e(tag, message, null) below, whose body is empty.
        LoggerExtensions.logError(this, tag, message);
    }

    @Override
    public void e(String tag, String message, Throwable throwable) {

    }

    @Override
    public void i(String tag, String message) {

    }

    @Override
    public void w(String tag, String message) {
        LoggerExtensions.logWarn(this, tag, message);
    }

    @Override
    public void w(String tag, String message, Throwable throwable) {

    }
}
