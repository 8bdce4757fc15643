package conversion;

/** Holds an ad-social conversion notice for the live room (app/live/overlay/LiveAdActions); nothing reads a member. */
public class ConversionHolder {
}
