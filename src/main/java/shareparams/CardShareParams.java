package shareparams;

import java.io.Serializable;

/**
 * The card of a card share.
 */
public class CardShareParams implements Serializable {
}
