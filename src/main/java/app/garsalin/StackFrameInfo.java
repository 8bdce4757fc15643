/*
 * Read-only view of one stack frame: class, file, method, line, column, native flag, and a JSON
 * form.
 */
package app.garsalin;

import org.json.JSONObject;

public interface StackFrameInfo {
    String getClassName();

    int getColumn();

    String getFileName();

    int getLine();

    String getMethod();

    boolean isNativeFrame();

    JSONObject toJson();
}
