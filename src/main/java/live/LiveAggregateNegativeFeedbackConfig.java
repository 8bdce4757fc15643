package live;

import java.io.Serializable;

/**
 * The config of the negative feedback on aggregated live items.
 */
public class LiveAggregateNegativeFeedbackConfig implements Serializable {
}
