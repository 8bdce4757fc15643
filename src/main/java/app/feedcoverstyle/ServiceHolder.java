package app.feedcoverstyle;

import java.io.Serializable;

/**
 * The feed cover style that the server sends under "ralveTixStyle" (app/ralvetix/RalveTixData).
 */
public class ServiceHolder implements Serializable {
}
