package activation;

/** Records which carrier products were activated. */
public interface ActivationRecorder {
    void markActivated(int carrierType);
}
