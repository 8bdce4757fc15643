package callback;

/** Told when the user starts a refresh by pulling. */
public interface RefreshCallback {
    void onRefresh();
}
