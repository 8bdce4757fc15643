package prefetchcore;

/** The feed item (photo) a prefetch task is for. */
public class PrefetchTaskItem {
    public final String id;

    public PrefetchTaskItem(String id) {
        this.id = id;
    }
}
