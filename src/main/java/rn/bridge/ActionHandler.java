/*
 * Single-method contract receiving a Context plus schema, content and from strings.
 */
package rn.bridge;

import android.content.Context;

public interface ActionHandler {
    void handle(Context context, String schema, String content, String from);
}
