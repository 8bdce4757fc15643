package container;

/**
 * A page told when its tab is selected, left or selected again.
 */
public interface KrnPageSelectHost {
    void onPageSelect();

    void onPageUnSelect();

    void onPageReSelect();
}
