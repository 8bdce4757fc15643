/*
 * Turns each JSON update into a typed value for a ConfigListener. onResult parses with a new Gson
 * into the stored type and calls onChanged with the parsed value, or with defaultValue when
 * parsing yields null or anything inside the try throws.
 */
package app.config.exp;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.dependencies.JsonCallback;

public final class JsonParseCallback implements JsonCallback {
    public final Type type;
    public final ConfigListener listener;
    public final Object defaultValue;

    public JsonParseCallback(@NotNull Type type, @NotNull ConfigListener configListener, @Nullable Object obj) {
        this.type = type;
        this.listener = configListener;
        this.defaultValue = obj;
    }

    @Override
    public void onResult(@Nullable JsonElement jsonElement) {
        if (PatchProxy.applyVoidOneRefs(jsonElement, this, JsonParseCallback.class, "1")) {
            return;
        }
        try {
            // Gson returns null for a null JsonElement, which leads to the default below.
            Object parsed = new Gson().fromJson(jsonElement, this.type);
            Object obj = null;
            // instanceof Object holds for every non-null value, so obj ends up as either the
            // parsed value or null.
            if (parsed instanceof Object) {
                obj = parsed;
            }
            if (obj != null) {
                this.listener.onChanged(obj);
            } else {
                this.listener.onChanged(this.defaultValue);
            }
        } catch (Throwable e) {
            this.listener.onChanged(this.defaultValue);
        }
    }
}
