package photoevent;

/**
 * Hands photo events on to the photo pages.
 */
public interface PhotoEventService {
    void post(PhotoEvent event);
}
