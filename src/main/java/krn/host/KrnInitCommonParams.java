package krn.host;

/**
 * A KRN page view that follows its host's lifecycle.
 */
public interface KrnInitCommonParams {
    void onPause();

    void onResume();

    void onDestroy();
}
