package river.model;

import com.kwai.river.core.common.RiverDataType;
import com.kwai.river.core.common.RiverOrigin;

/**
 * One event's payload as River hands it to subscribers: the posted value, its kind and where the
 * value came from.
 */
public class RiverEvent {
    public final Object data;
    public final RiverDataType dataType;
    public final RiverOrigin origin;

    public RiverEvent(Object data, RiverDataType dataType, RiverOrigin origin) {
        this.data = data;
        this.dataType = dataType;
        this.origin = origin;
    }

    @Override
    public String toString() {
        return "RiverEvent(data=" + data + ", dataType=" + dataType + ", origin=" + origin + ")";
    }
}
