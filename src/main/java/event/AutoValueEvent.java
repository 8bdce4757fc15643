/*
 * Immutable event value that holds a payload and a priority and is built through Event2's factory
 * methods. The constructor rejects a null payload or priority, so equals, hashCode and toString
 * can use both without null checks.
 */
package event;

import com.google.android.datatransport.Priority;

public final class AutoValueEvent<T> extends Event2<T> {

    // The code is always null
    public final Integer code = null;
    public final T payload;
    public final Priority priority;

    public AutoValueEvent(Integer code, T payload, Priority priority) {
        // Payload is checked before priority, so when both are null the exception message names
        // the payload.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            this.payload = payload;
            if (priority == null) {
                throw new NullPointerException("Null priority");
            } else {
                this.priority = priority;
            }
        }
    }

    @Override
    public Integer getCode() {
        return this.code;
    }

    @Override
    public T getPayload() {
        return this.payload;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof Event2) {
            Event2<?> that = (Event2) obj;
            // This comparison is null-safe: two null codes count as equal, and the check moves on
            // to payload and priority.
            if (this.code == null ? that.getCode() != null : !this.code.equals(that.getCode())) {
                return false;
            } else {
                return this.payload.equals(that.getPayload()) && this.priority.equals(that.getPriority());
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each field is folded in with XOR and the multiplier 1000003. With a null code, h starts
        // at 0 before the payload and priority are mixed in.
        int h = this.code == null ? 0 : this.code.hashCode();
        h = (h ^ 1000003) * 1000003 ^ this.payload.hashCode();
        h = h * 1000003 ^ this.priority.hashCode();
        return h;
    }

}
