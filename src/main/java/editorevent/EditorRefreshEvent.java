package editorevent;

/** Asks an open editor to show its params again. */
public class EditorRefreshEvent {
}
