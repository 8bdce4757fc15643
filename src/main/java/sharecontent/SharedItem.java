package sharecontent;

import java.io.Serializable;

/**
 * An item shared into a chat.
 */
public class SharedItem implements Serializable {
}
