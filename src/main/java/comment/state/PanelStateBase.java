package comment.state;

import java.util.Map;

/**
 * A comment panel page's state, with the objects it was made from keyed by their class.
 */
public class PanelStateBase {
    public Map<Class<?>, Object> extras;
}
