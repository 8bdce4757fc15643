package runtime;

/**
 * Stand-in for React Native's DefaultHardwareBackBtnHandler (react-android is not served; this
 * obfuscated name is the one the code imports): told when JS leaves a back press to the host.
 */
public interface RuntimeListener {
    void onEvent();
}
