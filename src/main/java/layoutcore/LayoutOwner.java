package layoutcore;

/**
 * What a layout manager lays items out for (layout.BaseLayoutManager.owner).
 */
public interface LayoutOwner {
}
