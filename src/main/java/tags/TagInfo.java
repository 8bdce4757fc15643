package tags;

import java.io.Serializable;

/**
 * A tag's details as the post plug-in fetches them.
 */
public class TagInfo implements Serializable {
}
