package model;

import java.io.Serializable;

/**
 * The reply of RedDotApi.fetchRedDot ("n/reddot"); nothing reads its fields yet.
 */
public class RedDotResponse implements Serializable {
}
