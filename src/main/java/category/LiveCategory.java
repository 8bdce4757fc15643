package category;

/**
 * A category of live rooms whose data a live room controller loads.
 */
public class LiveCategory {
}
