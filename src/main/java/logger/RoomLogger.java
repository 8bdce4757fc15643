package logger;

/**
 * The logger of a live room.
 */
public class RoomLogger {
}
