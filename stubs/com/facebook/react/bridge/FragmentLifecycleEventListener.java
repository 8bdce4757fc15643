package com.facebook.react.bridge;

/**
 * Stand-in for React Native (not served; the fork's listener): told when the fragment that shows a
 * React root resumes, pauses or is destroyed.
 */
public interface FragmentLifecycleEventListener {
    void onFragmentResume();

    void onFragmentPause();

    void onFragmentDestroy();
}
