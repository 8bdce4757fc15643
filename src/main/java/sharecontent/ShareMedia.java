package sharecontent;

import java.io.Serializable;

/**
 * A media message to share into a chat.
 */
public class ShareMedia implements Serializable {
}
