package albumpage;

/** A child page told when its tab becomes, or stops being, the selected one. */
public interface PageSelectionListener {
    void onPageSelected();

    void onPageUnselected();
}
