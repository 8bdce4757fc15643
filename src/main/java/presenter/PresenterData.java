package presenter;

/** The data a live presenter is fed (app/live/overlay/LivePresenterFactory); nothing reads a member. */
public class PresenterData {
}
