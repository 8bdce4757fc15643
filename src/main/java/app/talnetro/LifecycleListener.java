package app.talnetro;

/**
 * ElreRixView implements this to forward pause and resume to its magic instance.
 */
public interface LifecycleListener {
  void onPause();
  
  void onResume();
}
