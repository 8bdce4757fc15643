package preview;

import java.io.Serializable;

/**
 * What the post plug-in's preview page shows; the host only passes it on.
 */
public class PreviewConfig implements Serializable {
}
