package recycler;

/** Joins a fragment and its list (app.feed.ui2.PhotoAdvertisementHandler). */
public class FragmentRecyclerHelper<T, F> {
}
