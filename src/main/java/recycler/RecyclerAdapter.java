package recycler;

/** A list adapter whose items an ad recycler is attached to (app.feed.ui2.PhotoAdvertisementHandler). */
public class RecyclerAdapter<T> {
}
