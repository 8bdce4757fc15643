package sharing;

import java.io.Serializable;

/**
 * Content to share through the IM plugin.
 */
public class ShareContent implements Serializable {
}
