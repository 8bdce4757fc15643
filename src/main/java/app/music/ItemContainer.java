package app.music;

/**
 * A container of music list items as the server sends it.
 */
public class ItemContainer {
}
