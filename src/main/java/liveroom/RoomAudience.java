package liveroom;

/**
 * The audience of a live room.
 */
public class RoomAudience {
}
