package app.ad;

/** An ad built from a feed item (app.feed.ui2.ModelMapper), shown by the splash host. */
public class AdModel {

    /** Adds an ad's parameters to a log entry (app.feed.ui2.HalfH5Config). */
    public interface LogParamAppender {
    }
}
