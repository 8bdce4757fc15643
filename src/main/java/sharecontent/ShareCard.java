package sharecontent;

import java.io.Serializable;

/**
 * A card message to share into a chat.
 */
public class ShareCard implements Serializable {
}
