package bridgeapi;

import java.io.Serializable;

/** The answer of publishToMiddlePlatform. */
public class MiddlePlatformResult implements Serializable {
}
