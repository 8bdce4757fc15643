package roomstate;

/**
 * The state of a live room that a fragment shows.
 */
public class RoomState {
}
