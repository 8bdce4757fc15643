// Stands in for the IM SDK's data update event (not served by any registry): user info (1), follow
// (2) or blacklist (3) changes, with the changed items.
package imevent;

public class DataUpdateEvent extends ImEvent {
    public final int type;
    private Object data;

    public DataUpdateEvent(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
