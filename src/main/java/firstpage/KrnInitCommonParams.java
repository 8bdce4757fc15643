package firstpage;

/** Decides when a list page fires its first page request, and fires it. */
public interface KrnInitCommonParams {
    void onPageAttached(ListPage page);

    void onPageDetached(ListPage page);

    /** Fires the first page request if it may be fired now, or anyway when forced; true if fired. */
    boolean triggerFirstPage(boolean force);

    boolean canTriggerFirstPage();
}
