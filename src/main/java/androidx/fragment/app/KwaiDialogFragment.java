package androidx.fragment.app;

/**
 * The app's dialog fragment, which its live rooms, ads and dialogs show.
 */
public class KwaiDialogFragment extends DialogFragment {
}
