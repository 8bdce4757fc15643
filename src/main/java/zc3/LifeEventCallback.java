package zc3;

/** Told when the native page holding a web view resumes or pauses. */
public interface LifeEventCallback {
    void onResume();

    void onPause();
}
