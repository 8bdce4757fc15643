/*
 * Declares registration of a V8 callback object with separate success and failure functions.
 */
package app.ui.bridge;

import app.factory.Readiness;

import com.tkruntime.v8.V8Function;
import com.tkruntime.v8.V8Object;

public interface V8CallbackBridge extends Readiness {
    void registerCallbacks(V8Object callback, V8Function success, V8Function failure);
}
