/*
 * Plain holder of an extras map and view states keyed by integer.
 */
package comment.page;

import commentview.CommentViewState;

import java.util.Map;

public class CommentStateHolder {
    public Map<String, Object> extras;
    public Map<Integer, CommentViewState> viewStates;
}
