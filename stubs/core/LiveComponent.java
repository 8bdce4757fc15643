package core;

/**
 * Stand-in for the live SDK's component contract: a part of the live room that lives as long as
 * the room.
 */
public interface LiveComponent {
}
