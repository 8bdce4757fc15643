package app.nsr.event;

import java.util.Map;

/** An event of one NSR view, by the view's id, with the props of the view's manager. */
public class ViewEvent extends Event2 {
    public final int viewId;
    public Map<String, Object> props;

    public ViewEvent(String name, int viewId, Object data) {
        super(name, data);
        this.viewId = viewId;
    }

    public int getViewId() {
        return viewId;
    }

    public void setProps(Map<String, Object> props) {
        this.props = props;
    }
}
