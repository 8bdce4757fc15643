package shareparams;

import java.io.Serializable;

/**
 * The media of a media share.
 */
public class MediaShareParams implements Serializable {
}
