package corona;

import java.io.Serializable;

/**
 * The VIP information of a corona feed item: whether its photo is VIP content.
 */
public class PageLoadRecord implements Serializable {
    public boolean vipPhoto;
}
