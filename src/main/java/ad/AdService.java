package ad;

/** A live room's ad service, looked up by class (app/live/overlay/LiveAdActions); nothing calls a member. */
public interface AdService {
}
