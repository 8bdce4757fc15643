/*
 * Wraps one value and sorts it by runtime type into Type constants, testing Map before List,
 * String, Number and Boolean; equality and hashing follow the wrapped value.
 */
package value;

import com.kwai.eve.typevalue.Type;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the on-device inference SDK: one typed value passed between pipeline steps.
 */
public class StringParam {
    public final Object value;

    public StringParam(Object value) {
        this.value = value;
    }

    public Type getType() {
        if (value == null) {
            return Type.Null;
        } else if (value instanceof Map) {
            return Type.Map;
        } else if (value instanceof List) {
            return Type.List;
        } else if (value instanceof String) {
            return Type.String;
        } else if (value instanceof Number) {
            return Type.Number;
        } else if (value instanceof Boolean) {
            return Type.Bool;
        }
        return Type.Other;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getMapValue() {
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringParam && java.util.Objects.equals(value, ((StringParam) o).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
