package rating;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 22980158; nothing in the program calls a member
 * of it.
 */
public class RatingManager {
}
