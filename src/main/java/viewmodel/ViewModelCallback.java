package viewmodel;

/**
 * A holder of a ViewModel that is told when its host lets it go.
 */
public interface ViewModelCallback {
    void onDetach();
}
