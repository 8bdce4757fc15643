package event;

/** Posted when a screen's enter animation has finished. */
public class EnterAnimationCompleteEvent {
}
