package ui.binding;

/**
 * The item long-click listener a BaseBindingAdapter holds.
 */
public interface KrnHub {
}
