package accountresponse;

import java.io.Serializable;

/** Reply with the device's puid. */
public class PuidResponse implements Serializable {
}
