package preview;

/** The event that opens the album's preview page, handed on to the preview; no caller reads a member yet. */
public class PageEvent {
}
