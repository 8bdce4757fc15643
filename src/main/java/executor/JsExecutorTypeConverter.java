package executor;

import com.kuaishou.krn.instance.BaseJsExecutorType;

/** The name the engine's disk cache uses for a JS executor type ("v8_jit", "v8_lite", "jsc"). */
public final class JsExecutorTypeConverter {
    private JsExecutorTypeConverter() {
    }

    public static String convert(BaseJsExecutorType.Type type) {
        return type.name().toLowerCase(java.util.Locale.ROOT);
    }
}
