package intentbuilder;

/** A builder of a screen's start intent. */
public interface IntentBuilder<T> {
}
