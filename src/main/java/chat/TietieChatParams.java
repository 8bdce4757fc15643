package chat;

import java.io.Serializable;

/**
 * What a page asks the IM share dialog to show.
 */
public class TietieChatParams implements Serializable {
}
